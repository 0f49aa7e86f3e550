/*
 * Stand-in for com.sina.weibo.sdk.auth.sso.SsoHandler (Sina Weibo Android SDK: single sign-on through the Weibo
 * app or its web page, neither of which exists here). authorize() completes the listener at once with a plain
 * token and uid derived from the request's app key, redirect url and scope, so the app's own sign-in code runs.
 */
package com.sina.weibo.sdk.auth.sso;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.WeiboAuthListener;

public class SsoHandler {

    /** a signed-in token lasts 30 days */
    static final long EXPIRES_IN_SECONDS = 30L * 24 * 3600;

    private final Activity activity;
    private final AuthInfo authInfo;

    public SsoHandler(Activity activity, AuthInfo authInfo) {
        this.activity = activity;
        this.authInfo = authInfo;
    }

    public void authorize(WeiboAuthListener listener) {
        String request = authInfo.getAppKey() + "|" + authInfo.getRedirectUrl() + "|" + authInfo.getScope();
        String uid = String.valueOf(Math.abs((long) (authInfo.getAppKey() + "|" + activity.getPackageName()).hashCode()));
        Bundle values = new Bundle();
        values.putString("access_token", "2.00" + Integer.toHexString(request.hashCode())
                + Long.toHexString(System.currentTimeMillis()));
        values.putString("uid", uid);
        values.putString("expires_in", String.valueOf(EXPIRES_IN_SECONDS));
        listener.onComplete(values);
    }

    /** the sign-in never goes through another activity here, so there is nothing to pick up */
    public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
    }
}
