/*
 * Handles the outcome of the registration request for RegisterAct. A failure shows the server
 * message and sets result code 1. A success stores the returned User in app settings, broadcasts
 * the login, sets a push alias to the user id and finishes the screen with RESULT_OK.
 */
package com.valrabex.bt.activity.setting;

import android.app.Activity;
import com.rentalor.util.ToastUtil;
import com.valrabex.BanTang.bean.User;
import com.valrabex.bt.BtApp;
import com.valrabex.lib.http.HttpCallback;
import com.xiaomi.mipush.sdk.MiPushClient;

class RegisterResultCallback extends HttpCallback {

    final RegisterAct registerAct;

    RegisterResultCallback(RegisterAct registerAct, Class cls) {
        super(cls);
        this.registerAct = registerAct;
    }

    @Override
    public void onTaskFailed(int statusCode, String responseMsg) {
        ToastUtil.show(responseMsg);
        registerAct.setResult(1);
        registerAct.dismissLoadingDialog();
    }

    public void handleLoginSuccess(User user){
        user.setIs_first_login("1");
        BtApp.getAppSettings().setUser(user);
        registerAct.sendLoginBroadcast();
        registerAct.dismissLoadingDialog();
        registerAct.setResult(Activity.RESULT_OK);
        MiPushClient.setAlias(registerAct.getApplicationContext(), user.getUser_id(), null);
        registerAct.finish();
    }

    @Override
    public void onTaskResult(Object o) {
        // The result is cast to User, so the class passed to the constructor must yield User
        // objects or this throws ClassCastException.
        handleLoginSuccess((User) o);
    }
}
