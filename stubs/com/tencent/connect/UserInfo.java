/*
 * Stand-in for com.tencent.connect.UserInfo (Tencent QQ open SDK, asks graph.qq.com, which can't be reached from
 * here). getUserInfo() answers on the main thread with a plain profile named after the session's openid, or an
 * error when nobody is signed in.
 */
package com.tencent.connect;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONException;
import org.json.JSONObject;

public class UserInfo {

    private final QQToken token;

    public UserInfo(Context context, QQToken token) {
        this.token = token;
    }

    public void getUserInfo(final IUiListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override public void run() {
                if (token == null || TextUtils.isEmpty(token.getOpenId())) {
                    listener.onError(new UiError(100030, "not signed in", null));
                    return;
                }
                try {
                    String openId = token.getOpenId();
                    JSONObject info = new JSONObject();
                    info.put("ret", 0);
                    info.put("msg", "");
                    info.put("nickname", "qq_" + openId.substring(0, Math.min(8, openId.length())).toLowerCase());
                    info.put("gender", "");
                    info.put("province", "");
                    info.put("city", "");
                    info.put("figureurl", "");
                    info.put("figureurl_2", "");
                    info.put("figureurl_qq_1", "");
                    info.put("figureurl_qq_2", "");
                    listener.onComplete(info);
                } catch (JSONException e) {
                    listener.onError(new UiError(-4, e.getMessage(), null));
                }
            }
        });
    }
}
