/*
 * Sign-in dialog listener that records the sign-in share click event on MainAct when the dialog
 * reports it is ready; the dialog argument is not used.
 */
package com.valrabex.bt.activity.main;

import com.valrabex.bt.dialog.signin.SignInDialog;
import com.valrabex.bt.dialog.signin.SignInDialogListener;

class MainShareListener implements SignInDialogListener
{
    final MainAct fragment;

    MainShareListener(MainAct fragment)
    {
        this.fragment = fragment;
    }

    @Override public void onDialogReady(SignInDialog dialog)
    {
        fragment.trackEvent("CLICK_MAIN_SIGN_IN_SHARE");
    }
}
