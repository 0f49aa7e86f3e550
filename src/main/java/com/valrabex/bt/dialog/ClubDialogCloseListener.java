/*
 * Close-button handler for ClubDialog that dismisses it only while it is showing, so a tap on a
 * hidden dialog does nothing.
 */
package com.valrabex.bt.dialog;

import android.view.View;

class ClubDialogCloseListener implements View.OnClickListener {
    final ClubDialog owner;

    ClubDialogCloseListener(ClubDialog dialog) {
        owner = dialog;
    }

    @Override
    public void onClick(View view) {
        if (owner.isShowing()) {
            owner.dismiss();
        }
    }
}
