/*
 * Handles the sign-in submission result. On failure it shows a toast and clears loading; on
 * success it starts a screenshot share, but only if the dialog is still open.
 */
package com.valrabex.bt.dialog.signin;

import com.rentalor.util.ToastUtil;
import com.valrabex.bt.bean.SignIn;
import com.valrabex.lib.http.HttpCallback;

class SignInResultCallback extends HttpCallback {

    final SignInDialog dialog;

    SignInResultCallback(SignInDialog dialog, Class clazz) {
        super(clazz);
        this.dialog = dialog;
    }

    @Override
    public void onTaskFailed(int errorCode, String errorMessage) {
        ToastUtil.show("签到失败，请重试！");
        dialog.hideLoading();
    }

    public void handleSignInSuccess(final SignIn bean){
        if (dialog.isShowing()){
            ToastUtil.show("签到成功，分享中...");
            dialog.shareScreenshot();
        }
        // signedIn is set and loading is cleared even when the dialog has closed, so the signed-in
        // state still holds after dismissal.
        dialog.signedIn = true;
        dialog.hideLoading();
    }

    @Override
    public void onTaskResult(Object bean) {
        handleSignInSuccess((SignIn)bean);
    }
}
