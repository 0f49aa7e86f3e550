package com.valrabex.bt.activity.setting;

import com.rentalor.util.ToastUtil;
import com.valrabex.BanTang.bean.User;
import com.valrabex.bt.BtApp;
import com.valrabex.lib.http.HttpTaskCallback;
import com.xiaomi.mipush.sdk.MiPushClient;

class LoginActCallback extends HttpTaskCallback {
    final LoginAct loginAct;

    LoginActCallback(LoginAct loginAct, Class<?> clazz) {
        super(clazz);
        this.loginAct = loginAct;
    }

    @Override
    public void onTaskFailed(int errorNo, String errorMsg) {
        ToastUtil.showToast(errorMsg);
        loginAct.dismissLoadingDialog();
    }

    public void onLoginActSuccess(User bean) {
        BtApp.getAppSettings().setUser(bean);
        BtApp.getLocalStore().saveUser(bean);
        loginAct.sendLoginBroadcast();
        loginAct.dismissLoadingDialog();
        MiPushClient.setAlias(loginAct.getApplicationContext(), bean.getUser_id(), null);
        loginAct.setResult(-1);
        loginAct.finish();
    }

    @Override
    public void onTaskResult(Object data) {
        onLoginActSuccess((User) data);
    }
}
