/*
 * Dismisses a dialog of the group detail screen when that dialog is cancelled, for example by the
 * back key.
 */
package com.valrabex.bt.activity.community;

import android.content.DialogInterface;

class GroupCancelListener implements DialogInterface.OnCancelListener {

    final GroupDetailActFra fragment;

    GroupCancelListener(GroupDetailActFra fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        dialog.dismiss();
    }

}
