/*
 * Click handler for the second clear button: sets the holder's second EditText to an empty string.
 */
package com.valrabex.bt.activity.pimage;

import android.view.View;

class ClearSecondFieldListener implements View.OnClickListener {
    final EditTextsHolder holder;

    ClearSecondFieldListener(EditTextsHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        holder.secondField.setText("");
    }
}
