/*
 * Share dialog listener whose only action on a dialog click is to dismiss the dialog passed in.
 */
package com.valrabex.bt.activity.topic;

import com.valrabex.bt.dialog.BaseDialog;
import com.valrabex.bt.dialog.ShareDialogListener;

class ShareDialogClickListener implements ShareDialogListener {

    final TopicInfoAct activity;


    ShareDialogClickListener(TopicInfoAct activity) {
        this.activity = activity;
    }


    @Override
    public void onDialogClick(BaseDialog dialog) {
            dialog.dismiss();
        }
}
