/*
 * Stand-in for com.tencent.connect.auth.QQToken (Tencent QQ open SDK): the signed-in QQ session of one app id
 * (access token, openid, expiry); one per app id, shared by QQAuth and Tencent.
 */
package com.tencent.connect.auth;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public class QQToken {

    private static final Map<String, QQToken> TOKENS = new HashMap<String, QQToken>();

    private final String appId;
    private String accessToken;
    private String openId;
    private long expireTimeInSecond;

    public QQToken(String appId) {
        this.appId = appId;
    }

    public static synchronized QQToken obtain(String appId) {
        QQToken token = TOKENS.get(appId);
        if (token == null) {
            token = new QQToken(appId);
            TOKENS.put(appId, token);
        }
        return token;
    }

    public String getAppId() {
        return appId;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getOpenId() {
        return openId;
    }

    public void setAccessToken(String accessToken, String expiresIn) {
        this.accessToken = accessToken;
        this.expireTimeInSecond = TextUtils.isEmpty(expiresIn) ? 0
                : System.currentTimeMillis() / 1000 + Long.parseLong(expiresIn);
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public boolean isSessionValid() {
        return !TextUtils.isEmpty(accessToken) && System.currentTimeMillis() / 1000 < expireTimeInSecond;
    }

    void clear() {
        accessToken = null;
        openId = null;
        expireTimeInSecond = 0;
    }
}
