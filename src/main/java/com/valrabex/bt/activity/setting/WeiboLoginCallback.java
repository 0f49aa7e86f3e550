/*
 * Completes a Weibo sign-in after the server accepts it. A failure only hides the loading
 * indicator. On success the returned user is saved to app settings. The method then broadcasts the
 * login, hides the indicator, optionally shares, submits the Sina info and optionally registers
 * the push alias. Last, it runs the first-login handling and closes the login screen.
 */
package com.valrabex.bt.activity.setting;

import com.valrabex.BanTang.bean.User;
import com.valrabex.bt.BtApp;
import com.valrabex.bt.helper.LoginState;
import com.valrabex.bt.push.MiPushReceiver;
import com.valrabex.lib.http.HttpCallback;

class WeiboLoginCallback extends HttpCallback {
    final LoginHandler loginHandler;

    WeiboLoginCallback(LoginHandler loginHandler, Class<?> clazz) {
        super(clazz);
        this.loginHandler = loginHandler;
    }

    @Override
    public void onTaskFailed(int errorNo, String errorMsg) {
        loginHandler.login.dismissLoading();
    }

    public void onWeiboLoginSuccess(User bean) {
        // The user is saved before any later step, so every step below runs after the stored user
        // has been replaced.
        BtApp.getAppSettings().setUser(bean);
        BtApp.getAppSettings().setUser(bean);
        loginHandler.login.sendLoginBroadcast();
        loginHandler.login.dismissLoading();
        // Sharing and the push alias each depend on their own LoginState switch, so either can be
        // skipped independently.
        if (LoginState.isSinaSsoEnabled()) {
            loginHandler.login.shareLoginWeibo();
        }
        loginHandler.login.submitSinaInfo(bean);
        if (LoginState.isMiPushEnabled()) {
            MiPushReceiver.setAliasUserIdIfLogin(loginHandler.login.getApplicationContext());
        }
        loginHandler.login.handleFirstLogin();
        // Runs last, after the first-login handling has been started on the still-open screen.
        loginHandler.login.finish();
    }

    @Override
    public void onTaskResult(Object data) {
        onWeiboLoginSuccess((User) data);
    }
}
