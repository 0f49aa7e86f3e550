/*
 * Click handler that empties the product dialog's price field, and the field's TextWatcher then
 * sees the change.
 */
package com.valrabex.bt.dialog;

import android.view.View;

class PriceClearClickListener implements View.OnClickListener
{
    final ProductEditDialog owner;
    
    PriceClearClickListener(ProductEditDialog productdialog)
    {
        owner = productdialog;
    }

    public void onClick(View view)
    {
        owner.priceEdit.setText("");
    }
}
