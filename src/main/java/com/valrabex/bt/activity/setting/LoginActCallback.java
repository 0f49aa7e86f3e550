/*
 * Receives the login result for LoginAct. On failure it toasts the server message and hides the
 * loading dialog, leaving the screen open. On success it stores the User in app settings,
 * broadcasts the login, hides the dialog, sets the MiPush alias and finishes with RESULT_OK.
 */
package com.valrabex.bt.activity.setting;

import android.app.Activity;
import com.rentalor.util.ToastUtil;
import com.valrabex.BanTang.bean.User;
import com.valrabex.bt.BtApp;
import com.valrabex.lib.http.HttpCallback;
import com.xiaomi.mipush.sdk.MiPushClient;

class LoginActCallback extends HttpCallback {
    final LoginAct loginAct;

    LoginActCallback(LoginAct loginAct, Class<?> clazz) {
        super(clazz);
        this.loginAct = loginAct;
    }

    @Override
    public void onTaskFailed(int errorNo, String errorMsg) {
        ToastUtil.show(errorMsg);
        loginAct.dismissLoadingDialog();
    }

    public void onLoginActSuccess(User bean) {
        BtApp.getAppSettings().setUser(bean);
        BtApp.getAppSettings().setUser(bean);
        loginAct.sendLoginBroadcast();
        loginAct.dismissLoadingDialog();
        // The alias is the user id, so pushes addressed to that alias reach this account's device.
        MiPushClient.setAlias(loginAct.getApplicationContext(), bean.getUser_id(), null);
        loginAct.setResult(Activity.RESULT_OK);
        loginAct.finish();
    }

    @Override
    public void onTaskResult(Object data) {
        onLoginActSuccess((User) data);
    }
}
