/*
 * Stand-in for com.alibaba.sdk.android.login.LoginService (Alibaba Baichuan / Taobao TAE SDK): Taobao sign-in;
 * got from AlibabaSDK.getService(LoginService.class).
 */
package com.alibaba.sdk.android.login;

import android.app.Activity;

import com.alibaba.sdk.android.login.callback.LoginCallback;
import com.alibaba.sdk.android.login.callback.LogoutCallback;
import com.alibaba.sdk.android.session.model.Session;

public interface LoginService {

    /** the current session, null if nobody has signed in */
    Session getSession();

    void showLogin(Activity activity, LoginCallback callback);

    void logout(Activity activity, LogoutCallback callback);
}
