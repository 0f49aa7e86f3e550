/*
 * Click handler for the first clear button: sets the holder's first EditText to an empty string.
 */
package com.valrabex.bt.activity.pimage;

import android.view.View;

class ClearFirstFieldListener implements View.OnClickListener {
    final EditTextsHolder holder;

    ClearFirstFieldListener(EditTextsHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        holder.firstField.setText("");
    }
}
