/*
 * Completes a Weixin sign-in after the server accepts it. A failure hides the loading indicator.
 * On success it saves the user, then broadcasts the login and hides the indicator. It submits the
 * Weixin info and, if enabled, registers the push alias. Finally it runs the first-login handling
 * and closes the login screen.
 */
package com.valrabex.bt.activity.setting;

import com.valrabex.BanTang.bean.User;
import com.valrabex.bt.BtApp;
import com.valrabex.bt.helper.LoginState;
import com.valrabex.bt.push.MiPushReceiver;
import com.valrabex.lib.http.HttpCallback;

class WeixinLoginCallback extends HttpCallback {
    final LoginHandler loginHandler;

    WeixinLoginCallback(LoginHandler loginHandler, Class<?> clazz) {
        super(clazz);
        this.loginHandler = loginHandler;
    }

    @Override
    public void onTaskFailed(int errorNo, String errorMsg) {
        loginHandler.login.dismissLoading();
    }

    public void onWeixinLoginSuccess(User bean) {
        // The user is saved first, so the broadcast, the submission and the alias call all come
        // after the stored user changes.
        BtApp.getAppSettings().setUser(bean);
        BtApp.getAppSettings().setUser(bean);
        loginHandler.login.sendLoginBroadcast();
        loginHandler.login.dismissLoading();
        loginHandler.login.submitWeixinInfo(bean);
        if (LoginState.isMiPushEnabled()) {
            MiPushReceiver.setAliasUserIdIfLogin(loginHandler.login.getApplicationContext());
        }
        loginHandler.login.handleFirstLogin();
        // Closes the login screen last, once every step above has run.
        loginHandler.login.finish();
    }

    @Override
    public void onTaskResult(Object data) {
        onWeixinLoginSuccess((User) data);
    }
}
