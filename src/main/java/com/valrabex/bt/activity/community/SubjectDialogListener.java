/*
 * Closes the subject screen's share dialog when one of its entries is clicked, without acting on
 * the choice.
 */
package com.valrabex.bt.activity.community;

import com.valrabex.bt.dialog.BaseDialog;
import com.valrabex.bt.dialog.ShareDialogListener;

class SubjectDialogListener implements ShareDialogListener {

    final SubjectInfoFra fragment;

    SubjectDialogListener(SubjectInfoFra fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDialogClick(BaseDialog dialog) {
        dialog.dismiss();
    }

}
