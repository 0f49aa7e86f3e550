/*
 * Handles the first sign-in HTTP call. It shows the dialog's loading state before the task and
 * shows a toast and hides loading on failure. On success it casts the result to SignIn and passes
 * it, together with the stored user, to submitSignIn.
 */
package com.valrabex.bt.dialog.signin;

import com.rentalor.util.ToastUtil;
import com.valrabex.BanTang.bean.User;
import com.valrabex.bt.bean.SignIn;
import com.valrabex.lib.http.HttpCallback;

class SignInRequestCallback extends HttpCallback {

    final SignInDialog dialog;
    final User user;

    SignInRequestCallback(SignInDialog dialog,Class clazz,User user) {
        super(clazz);
        this.dialog = dialog;
        this.user = user;
    }

    @Override
    public void onTaskPre() {
        dialog.showLoading();
    }

    @Override
    public void onTaskFailed(int errorCode, String errorMessage) {
        ToastUtil.show("签到失败，请重试！");
        dialog.hideLoading();
    }

    public void handleSignIn(SignIn signIn){
        // A result that arrives after the dialog has closed is dropped here.
        if (dialog.isShowing()){
            dialog.submitSignIn(user, signIn);
        }
    }

    @Override
    public void onTaskResult(Object bean) {
        handleSignIn((SignIn)bean);
    }
}
