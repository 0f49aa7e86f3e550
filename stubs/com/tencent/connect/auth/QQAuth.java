/*
 * Stand-in for com.tencent.connect.auth.QQAuth (Tencent QQ open SDK: sign-in through the QQ app, which does not
 * exist here). login() completes the listener at once with a plain openid and access token derived from the
 * request (app id, package, scope) and keeps them as the app id's session; logout() clears it.
 */
package com.tencent.connect.auth;

import android.app.Activity;
import android.content.Context;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONException;
import org.json.JSONObject;

import java.security.MessageDigest;

public class QQAuth {

    /** a signed-in token lasts 90 days */
    static final long EXPIRES_IN_SECONDS = 90L * 24 * 3600;

    private final QQToken token;

    private QQAuth(QQToken token) {
        this.token = token;
    }

    public static QQAuth createInstance(String appId, Context context) {
        return new QQAuth(QQToken.obtain(appId));
    }

    public QQToken getQQToken() {
        return token;
    }

    public boolean isSessionValid() {
        return token.isSessionValid();
    }

    public int login(Activity activity, String scope, IUiListener listener) {
        String openId = md5Hex(token.getAppId() + "|" + activity.getPackageName());
        String accessToken = md5Hex(openId + "|" + scope + "|" + System.currentTimeMillis());
        token.setOpenId(openId);
        token.setAccessToken(accessToken, String.valueOf(EXPIRES_IN_SECONDS));
        try {
            JSONObject response = new JSONObject();
            response.put("ret", 0);
            response.put("openid", openId);
            response.put("access_token", accessToken);
            response.put("expires_in", EXPIRES_IN_SECONDS);
            response.put("pay_token", "");
            listener.onComplete(response);
        } catch (JSONException e) {
            listener.onError(new UiError(-4, e.getMessage(), null));
        }
        return 0;
    }

    private static String md5Hex(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02X", b & 0xff));
            }
            return hex.toString();
        } catch (Exception e) {
            return Integer.toHexString(text.hashCode()).toUpperCase();
        }
    }

    public void logout(Context context) {
        token.clear();
    }
}
