/*
 * Runs on the login screen's thread and turns a finished third-party sign-in into a server login.
 * Listeners send message 1 with QQ profile JSON in obj. Message 2 means the Sina store is filled,
 * and message 3 means the Weixin data is in TencentCodeStore. Each case builds the same oauthLogin
 * request, differing only in the source code "2", "3" or "1". It then runs that request with id 0
 * and a callback chosen per source, which finishes the login.
 */
package com.valrabex.bt.activity.setting;

import android.os.Handler;
import android.os.Message;

import com.rentalor.http.request.HttpRequest;
import com.rentalor.util.DebugLog;
import com.rentalor.util.StringUtils;
import com.valrabex.BanTang.bean.User;
import com.valrabex.bt.api.UserApi;
import com.valrabex.lib.zsns.storage.SinaSessionStore;
import com.valrabex.lib.zsns.storage.TencentCodeStore;
import com.valrabex.lib.zsns.storage.TencentSessionStore;

import org.json.JSONException;
import org.json.JSONObject;

class LoginHandler extends Handler {
    final Login login;

    LoginHandler(Login login) {
        super();
        this.login = login;
    }

    @Override
    public void handleMessage(Message msg) {
        // These defaults stay empty if the QQ JSON lacks a field, and the request is still sent
        // with them.
        String nickname = "";
        String imageUri = "";
        String uid;
        String accessToken;
        switch (msg.what) {
            case 1: {
                // The object is kept on the login screen as well, so later steps can read the full
                // QQ profile.
                login.qqUserInfo = (JSONObject) msg.obj;
                DebugLog.debug("qq : " + login.qqUserInfo.toString());
                try {
                    nickname = login.qqUserInfo.getString("nickname");
                    // The avatar falls back in three steps: figureurl_qq_2, then figureurl_2, then
                    // figureurl. For example, if figureurl_qq_2 is "" and figureurl_2 has a value,
                    // figureurl_2 is used. getString throws when a key is missing. If nickname is
                    // missing, all lookups are skipped and both values stay empty.
                    imageUri = login.qqUserInfo.getString("figureurl_qq_2");
                    if (StringUtils.isEmpty(imageUri)) {
                        imageUri = login.qqUserInfo.getString("figureurl_2");
                        if (StringUtils.isEmpty(imageUri)) {
                            imageUri = login.qqUserInfo.getString("figureurl");
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The openid and access token were saved by QqLoginListener before the profile
                // request, so they are read from the store rather than from the message.
                TencentSessionStore tencentStore = TencentSessionStore.obtain(login);
                HttpRequest api = UserApi.oauthLogin("", tencentStore.getOpenid(),
                        nickname, tencentStore.getAccessToken(), imageUri, "2");
                login.executeHttpTask(0, api, new QqLoginCallback(this, User.class));
                break;
            }
            case 2: {
                // WeiboRequestListener writes the nickname and avatar into this store before
                // sending message 2, so these values are current.
                SinaSessionStore sinaSessionStore = SinaSessionStore.obtain(login
                        .getApplicationContext());
                uid = sinaSessionStore.getUid();
                nickname = sinaSessionStore.getNickName();
                accessToken = sinaSessionStore.getAccessToken();
                imageUri = sinaSessionStore.getImageUri();
                DebugLog.debug("qq : " + sinaSessionStore.toString());
                login.onUmengEvent("click_WEIBOLOGIN");
                HttpRequest api = UserApi.oauthLogin("", uid, nickname, accessToken, imageUri, "3");
                login.executeHttpTask(0, api, new WeiboLoginCallback(this, User.class));
                break;
            }
            case 3: {
                // WeixinUserInfoListener fills uid, nickname and image URL before sending message
                // 3. The access token was saved earlier by WeixinTokenListener.
                TencentCodeStore tencentCodeStore = TencentCodeStore.obtain(login
                        .getApplicationContext());
                uid = tencentCodeStore.getUid();
                nickname = tencentCodeStore.getNickName();
                accessToken = tencentCodeStore.getAccessToken();
                imageUri = tencentCodeStore.getImageurl();
                DebugLog.debug("qq : " + tencentCodeStore.toString());
                login.onUmengEvent("click_WEIXINLOGIN");
                HttpRequest api = UserApi.oauthLogin("", uid, nickname, accessToken, imageUri, "1");
                login.executeHttpTask(0, api, new WeixinLoginCallback(this, User.class));
                break;
            }
        }
    }
}
