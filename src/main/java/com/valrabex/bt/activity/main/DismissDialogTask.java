/*
 * Runnable that dismisses the dialog it was built with, so the dismissal can be posted to run
 * later.
 */
package com.valrabex.bt.activity.main;

import android.app.Dialog;

final class DismissDialogTask implements Runnable {
    final Dialog dialog;
    final PersonalFra fragment;

    DismissDialogTask(PersonalFra fragment, Dialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }
    @Override
    public void run() {
        dialog.dismiss();
    }
}
