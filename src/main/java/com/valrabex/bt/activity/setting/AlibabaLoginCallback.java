/*
 * Logs a failed login, or finishes a successful one. On success it copies the cookies held by the
 * login SDK's web support into the app-wide WebView cookie store, then hands the session to the
 * settings screen.
 */
package com.valrabex.bt.activity.setting;

import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import com.alibaba.sdk.android.login.callback.LoginCallback;
import com.alibaba.sdk.android.session.model.Session;
import com.rentalor.util.DebugLog;
import com.taobao.tae.sdk.ui.support.WebViewActivitySupport;

import java.util.Map;

class AlibabaLoginCallback implements LoginCallback {
    final SettingAct settingAct;

    AlibabaLoginCallback(SettingAct settingAct) {
        this.settingAct = settingAct;
    }

    @Override
    public void onFailure(int code, String message) {
        // Failure only logs the code and message; the settings screen is not told, so its login
        // status stays as it was.
        DebugLog.error("授权取消" + code + message);
    }

    @Override
    public void onSuccess(Session session) {
        CookieSyncManager.getInstance().sync();
        Map<String, String[]> cookies = WebViewActivitySupport.getInstance().getCookies();
        // Each map key is passed to setCookie as the target, and each string in its array is set
        // on its own, so one key can receive several cookies.
        for (Map.Entry<String, String[]> entry : cookies.entrySet()) {
            for (String singleCookie : entry.getValue()) {
                CookieManager.getInstance().setCookie(entry.getKey(), singleCookie);
            }
        }
        // Runs only after every cookie has been copied.
        settingAct.updateLoginStatus(session);
    }
}
