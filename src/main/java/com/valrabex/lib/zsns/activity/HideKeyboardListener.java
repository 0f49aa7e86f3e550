/*
 * On click, asks the given EditActivity's inputHelper to hide the keyboard for its contentEdit
 * field and finish, reading both at click time.
 */
package com.valrabex.lib.zsns.activity;

import android.view.View;

class HideKeyboardListener implements View.OnClickListener {

    final EditActivity activity;

    HideKeyboardListener(EditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.inputHelper.hideInputAndFinish(activity.contentEdit);
    }
}
