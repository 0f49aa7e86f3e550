/*
 * Copies the dialog's hintText into its hint view, and does nothing if the view is missing or the
 * dialog is no longer showing.
 */
package com.valrabex.bt.dialog.signin;

class SignInHintRunnable implements Runnable{

    final SignInDialog dialog;

    SignInHintRunnable(SignInDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        if (dialog.hintView != null && dialog.isShowing()){
            dialog.hintView.setText(dialog.hintText);
        }
    }
}
