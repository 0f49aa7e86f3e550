/*
 * Click handler that empties the product dialog's title field, and the field's TextWatcher then
 * sees the change.
 */
package com.valrabex.bt.dialog;

import android.view.View;

class TitleClearClickListener implements View.OnClickListener
{
    final ProductEditDialog owner;
    
    TitleClearClickListener(ProductEditDialog productdialog)
    {
        owner = productdialog;
    }

    public void onClick(View view)
    {
        owner.titleEdit.setText("");
    }
}
