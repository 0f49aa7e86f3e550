/*
 * Stand-in for com.alibaba.sdk.android.AlibabaSDK (Alibaba Baichuan / Taobao TAE SDK: sign-in through the Taobao
 * app or web page, which do not exist here). getService(LoginService.class) gives a sign-in service whose
 * showLogin() completes the callback at once with a plain user (id and nick derived from the asking app's
 * package) and keeps that session until logout().
 */
package com.alibaba.sdk.android;

import android.app.Activity;

import com.alibaba.sdk.android.login.LoginService;
import com.alibaba.sdk.android.login.callback.LoginCallback;
import com.alibaba.sdk.android.login.callback.LogoutCallback;
import com.alibaba.sdk.android.session.model.Session;
import com.alibaba.sdk.android.session.model.User;

public final class AlibabaSDK {

    private static final LocalLoginService LOGIN_SERVICE = new LocalLoginService();

    private AlibabaSDK() {
    }

    /** the service of that type, null if there is none */
    public static <T> T getService(Class<T> type) {
        if (type == LoginService.class) {
            return type.cast(LOGIN_SERVICE);
        }
        return null;
    }

    private static final class LocalLoginService implements LoginService {
        private Session session;

        @Override public synchronized Session getSession() {
            return session;
        }

        @Override public void showLogin(Activity activity, LoginCallback callback) {
            // the SDK's sign-in web page sets up the cookie sync the caller then uses (CookieSyncManager.getInstance())
            android.webkit.CookieSyncManager.createInstance(activity.getApplicationContext());
            User user = new User();
            user.id = String.valueOf(Math.abs((long) activity.getPackageName().hashCode()));
            user.nick = "tb_" + user.id;
            user.avatarUrl = "";
            Session newSession = new Session(user, System.currentTimeMillis());
            synchronized (this) {
                session = newSession;
            }
            if (callback != null) {
                callback.onSuccess(newSession);
            }
        }

        @Override public void logout(Activity activity, LogoutCallback callback) {
            synchronized (this) {
                if (session != null) {
                    session.invalidate();
                }
                session = null;
            }
            if (callback != null) {
                callback.onSuccess();
            }
        }
    }
}
