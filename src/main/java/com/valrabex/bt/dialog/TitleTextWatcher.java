/*
 * After every edit, shows the clear button when the watched field holds any text and hides it when
 * the field has been emptied.
 */
package com.valrabex.bt.dialog;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.ImageView;

import com.rentalor.util.ViewUtils;

class TitleTextWatcher implements TextWatcher
{
    final ProductEditDialog dialog;
    final ImageView clearButton;
    
    TitleTextWatcher(ProductEditDialog productdialog, ImageView imageview)
    {
        dialog = productdialog;
        clearButton = imageview;
    }

    public void afterTextChanged(Editable editable)
    {
        if(editable.length() > 0)
            ViewUtils.showView(clearButton);
        else
            ViewUtils.hideView(clearButton);
    }

    /**
     * Visibility depends only on the resulting text, so these callbacks are left empty.
     */
    public void beforeTextChanged(CharSequence s, int start, int count, int after)
    {
    }

    public void onTextChanged(CharSequence s, int start, int before, int count)
    {
    }
}
