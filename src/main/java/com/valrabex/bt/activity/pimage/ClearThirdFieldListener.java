/*
 * Click handler for the third clear button: empties the third field, after which ThirdFieldWatcher
 * hides the button.
 */
package com.valrabex.bt.activity.pimage;

import android.view.View;

class ClearThirdFieldListener implements View.OnClickListener {
    final EditTextsHolder holder;

    ClearThirdFieldListener(EditTextsHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        holder.thirdField.setText("");
    }
}
