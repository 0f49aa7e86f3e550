/*
 * Receives the result of the QQ authorization. It stores the access token, openid and absolute
 * expiry time in TencentSessionStore, then asks for the user profile with the login screen's QQ
 * token. The profile reply continues in QqUserInfoListener, and cancel, error and malformed
 * replies all hide the loading indicator.
 */
package com.valrabex.bt.activity.setting;

import com.tencent.connect.UserInfo;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;
import com.valrabex.lib.zsns.storage.TencentSessionStore;

import org.json.JSONException;
import org.json.JSONObject;

class QqLoginListener implements IUiListener {
    final Login login;

    QqLoginListener(Login login) {
        this.login = login;
    }

    @Override
    public void onCancel() {
        login.dismissLoading();
    }

    @Override
    public void onComplete(Object response) {
        TencentSessionStore tencentSessionStore = TencentSessionStore
                .obtain(login);
        try {
            JSONObject jo = new JSONObject(response.toString());
            tencentSessionStore.setAccessToken(jo.getString("access_token"));
            tencentSessionStore.setOpenid(jo.getString("openid"));
            // expires_in is in seconds and becomes an epoch time in milliseconds. For example,
            // 7776000 gives the current time plus 7776000000 ms. The product is a long, so it does
            // not overflow.
            tencentSessionStore.setExpiresIn(System.currentTimeMillis()
                    + jo.getLong("expires_in") * 1000);
            UserInfo userInfo = new UserInfo(login,
                    login.qqAuth.getQQToken());
            userInfo.getUserInfo(new QqUserInfoListener(this));

        } catch (JSONException e) {
            // A missing field stops the flow here, so the profile is never requested.
            e.printStackTrace();
            login.dismissLoading();
        }
    }

    @Override
    public void onError(UiError e) {
        login.dismissLoading();

    }
}
