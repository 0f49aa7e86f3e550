/*
 * Click listener for the send title button that EditActivity adds; each click calls that
 * activity's onSend.
 */
package com.valrabex.lib.zsns.activity;

import android.view.View;

class SendClickListener implements View.OnClickListener {

    final EditActivity activity;

    SendClickListener(EditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onSend();
    }
}
