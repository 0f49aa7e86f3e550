/*
 * Stand-in for com.tencent.tauth.Tencent (Tencent QQ open SDK: talks to the QQ app, which does not exist here).
 * Holds the app id's QQ session (shared with QQAuth); a share to QQ or Qzone completes its listener at once
 * ({"ret":0}), or cancels it when there is nothing to share (no title, summary, url or image). The last share's
 * parameters are kept in lastShare (what QQ would have been handed).
 */
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.connect.auth.QQToken;

import org.json.JSONException;
import org.json.JSONObject;

public class Tencent {

    /** the parameters of the last share to QQ or Qzone */
    public static volatile Bundle lastShare;

    private final QQToken token;

    private Tencent(QQToken token) {
        this.token = token;
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(QQToken.obtain(appId));
    }

    public void setAccessToken(String accessToken, String expiresIn) {
        token.setAccessToken(accessToken, expiresIn);
    }

    public void setOpenId(String openId) {
        token.setOpenId(openId);
    }

    public boolean isSessionValid() {
        return token.isSessionValid();
    }

    /** QQ never opens an activity here, so no result is ever pending */
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        share(params, listener);
    }

    public void shareToQzone(Activity activity, Bundle params, IUiListener listener) {
        share(params, listener);
    }

    private void share(Bundle params, IUiListener listener) {
        lastShare = params;
        if (listener == null) {
            return;
        }
        if (params == null || params.isEmpty()) {
            listener.onCancel();
            return;
        }
        try {
            JSONObject response = new JSONObject();
            response.put("ret", 0);
            listener.onComplete(response);
        } catch (JSONException e) {
            listener.onError(new UiError(-4, e.getMessage(), null));
        }
    }
}
