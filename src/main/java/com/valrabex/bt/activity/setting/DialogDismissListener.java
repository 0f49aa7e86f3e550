/*
 * Gives a share dialog a click handler that only closes the dialog. It does the same whichever
 * dialog it is attached to.
 */
package com.valrabex.bt.activity.setting;

import com.valrabex.bt.dialog.BaseDialog;
import com.valrabex.bt.dialog.ShareDialogListener;

class DialogDismissListener implements ShareDialogListener {
    final SettingAct settingAct;

    DialogDismissListener(SettingAct settingAct) {
        this.settingAct = settingAct;
    }

    @Override
    public void onDialogClick(BaseDialog dialog) {
        dialog.dismiss();
    }
}
