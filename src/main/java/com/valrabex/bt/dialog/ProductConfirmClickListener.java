/*
 * Confirm-button handler that passes the product dialog's title and price EditText views, not
 * their text, to its listener; without a listener the click does nothing.
 */
package com.valrabex.bt.dialog;

import android.view.View;

class ProductConfirmClickListener implements View.OnClickListener
{
    final ProductEditDialog owner;
    
    ProductConfirmClickListener(ProductEditDialog productdialog)
    {
        owner = productdialog;
    }

    public void onClick(View view)
    {
        if(owner.confirmListener != null){
        	owner.confirmListener.onConfirmClick(owner.titleEdit, owner.priceEdit);
        }
    }
}
