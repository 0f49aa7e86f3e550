/*
 * Single callback that receives a SignInDialog through onDialogReady.
 */
package com.valrabex.bt.dialog.signin;

public interface SignInDialogListener {
    void onDialogReady(SignInDialog dialog);
}
