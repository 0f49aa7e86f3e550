/*
 * Text watcher that shows the third field's clear button while the field has text and hides it
 * when the field is empty.
 */
package com.valrabex.bt.activity.pimage;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.ImageView;

import com.rentalor.util.ViewUtils;

class ThirdFieldWatcher implements TextWatcher {
    final EditTextsHolder holder;
    final ImageView clearButton;

    ThirdFieldWatcher(EditTextsHolder holder, ImageView clearButton) {
        this.holder = holder;
        this.clearButton = clearButton;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Checks only the resulting text: typing "a" shows the button, and deleting back to zero
        // characters hides it.
        if (editable.length() > 0) {
            ViewUtils.showView(clearButton);
        } else {
            ViewUtils.hideView(clearButton);
        }
    }
}
