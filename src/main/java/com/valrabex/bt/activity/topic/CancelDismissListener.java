/*
 * Dialog cancel handler that dismisses the dialog reporting the cancel, so cancelling also closes
 * it.
 */
package com.valrabex.bt.activity.topic;

import android.content.DialogInterface;

class CancelDismissListener implements DialogInterface.OnCancelListener {

    final TopicInfoFra fragment;


    CancelDismissListener(TopicInfoFra fragment) {
        this.fragment = fragment;
    }


    @Override
    public void onCancel(DialogInterface dialog) {
        dialog.dismiss();
    }
}
