/*
 * Runs a WebView-based OAuth login for one of two provider types and hands the outcome to
 * ShareManager. start packs the app key, secret, redirect URL, type and onlyOauth flag into the
 * Intent, and initData reads them back. The WebView clients receive this activity, and handleUrl
 * routes each visited URL to a per-type check. For the Sina type, a redirect carries a code that
 * requestAccessToken exchanges over HTTP. For the QQ type, the redirect already carries the token,
 * which is stored in TencentSessionStore before success is reported.
 */
package com.valrabex.lib.zsns.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import com.rentalor.http.task.HttpTask;
import com.rentalor.ui.SoftInputHelper;
import com.valrabex.lib.LayoutIds;
import com.valrabex.lib.ResIds;
import com.valrabex.lib.StringIds;
import com.valrabex.lib.zsns.api.WeiboRequests;
import com.valrabex.lib.zsns.response.AuthCodeResponse;
import com.valrabex.lib.zsns.response.SsoTokenResponse;
import com.valrabex.lib.zsns.storage.TencentSessionStore;

public class OauthActivity extends BaseSnsActivity {

    WebView webView;
    boolean onlyOauth;
    SoftInputHelper inputHelper;

    private String appKey;
    private String appSecret;
    private String redirectUrl;
    private TextView titleMiddle;
    private ProgressDialog progressDialog;

    /**
     * Each extra key here must match the key initData reads, including the short "appSec" key for
     * the secret. A null clazz opens OauthActivity itself.
     */
    public static void start(Activity from, String appKey, String appSecret, String redirectUrl, int snsType,
            boolean onlyOauth, Class<? extends OauthActivity> clazz) {
        Intent starter = new Intent();
        starter.setClass(from, clazz == null ? OauthActivity.class : clazz);
        starter.putExtra("appKey", appKey);
        starter.putExtra("appSec", appSecret);
        starter.putExtra("redirectUrl", redirectUrl);
        starter.putExtra("snsType", snsType);
        starter.putExtra("onlyOauth", onlyOauth);
        from.startActivity(starter);
    }

    public static void startDefault(Activity from, String appKey, String appSecret, String redirectUrl,
            boolean onlyOauth, Class<? extends OauthActivity> clazz) {
        // Same as start, with snsType fixed at 1.
        start(from, appKey, appSecret, redirectUrl, 1, onlyOauth, clazz);
    }

    final void handleUrl(WebView view, String url) {
        // A URL is ignored when the type is neither Sina nor QQ.
        if (isSinaType()) {
            checkRedirect(view, url);
        } else if (isQqType()) {
            checkQqRedirect(view, url);
        }
    }

    private void onAuthCode(String url) {
        AuthCodeResponse authCodeResponse = new AuthCodeResponse();
        authCodeResponse.parse(url);
        // On a valid code, the flow continues with the token exchange; on an invalid one, it ends
        // here with an error.
        if (authCodeResponse.isValid()) {
            requestAccessToken(authCodeResponse.getCode());
        } else {
            // -3: authorization failed
            ShareManager.notifyError(-3);
            finish();
        }
    }

    private void checkRedirect(WebView view, String url) {
        if (url.startsWith(redirectUrl)) {
            // Stopping the load keeps the WebView from opening the redirect target, because only
            // its URL is needed.
            view.stopLoading();
            onAuthCode(url);
        }
    }

    private void saveTokenFromUrl(String url) {
        SsoTokenResponse tokenResponse = new SsoTokenResponse();
        tokenResponse.parse(url);
        // ShareManager is notified before finish on both branches, since finish clears the
        // ShareManager listener and a later notification would have no receiver.
        if (tokenResponse.isValid()) {
            TencentSessionStore.obtain(getApplicationContext()).saveLogin(tokenResponse.getToken(), tokenResponse.getUid(),
                    tokenResponse.getExpiresIn());
            ShareManager.notifySuccess();
            finish();
        } else {
            ShareManager.notifyError(-3);
            finish();
        }
    }

    private void checkQqRedirect(WebView view, String url) {
        if (url.startsWith("http://" + redirectUrl)) {
            view.stopLoading();
            saveTokenFromUrl(url);
        }
    }

    private void requestAccessToken(String code) {
        // No request is started once the activity is closing, so no token exchange begins after
        // the user has left.
        if (!isFinishing()) {
            HttpTask request = new HttpTask();
            request.setRequest(WeiboRequests.buildAccessTokenRequest(appKey, appSecret, redirectUrl, code));
            // The callback receives this activity, so the rest of the Sina flow continues through
            // it after the HTTP response arrives.
            request.setListener(new OauthRequestCallback(this));
            request.execute();
        }
    }

    final void onPageLoaded(WebView view, String url) {

    }

    private void loadAuthPage() {
        // The Sina page asks for response_type=code, which needs the later exchange in
        // requestAccessToken. The QQ page asks for response_type=token, so the token comes back in
        // the redirect URL. appKey and redirectUrl are inserted without URL encoding.
        if (isSinaType()) {
            webView.loadUrl(String
                    .format("https://open.weibo.cn/oauth2/authorize?client_id=%s&response_type=code&redirect_uri=%s&display=mobile",
                            appKey, redirectUrl));
        } else if (isQqType()) {
            webView.loadUrl(String
                    .format("https://openmobile.qq.com/oauth2.0/m_authorize?response_type=token&scope=add_share,add_one_blog&client_id=%s&redirect_uri=%s&display=mobile",
                            appKey, redirectUrl));
        }
    }

    final void showProgress() {
        // The dialog is built once and reused. Because it is not cancelable, the back key and
        // outside touches do not dismiss it, and its cancel listener runs only if cancel() is
        // called on it.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("正在加载，请稍后...");
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setCancelable(false);
            progressDialog.setOnCancelListener(new OauthCancelListener(this));
        }
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    final void hideProgress() {
        // Does nothing if showProgress never ran or the dialog is already hidden.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    public TextView getTitleMiddleView() {
        return titleMiddle;
    }

    /** 授权后转入编辑页: 结束本页, 但留着分享回调给编辑页用 */
    final void finishOauth() {
        // Calls super.finish rather than this class's finish, so ShareManager.clearListener is
        // skipped.
        super.finish();
        webView.stopLoading();
    }

    @Override
    public void finish() {
        super.finish();
        webView.stopLoading();
        // Every close through this method drops the share callback, including the error paths and
        // the restore path in onCreate.
        ShareManager.clearListener();
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void initContentView() {
        webView = (WebView) findViewById(ResIds.webView);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        CookieSyncManager.createInstance(getApplicationContext());
        // Clearing cookies and the cache means each authorization starts without an earlier login
        // session or cached pages.
        CookieManager.getInstance().removeAllCookie();
        webView.clearCache(true);
        webView.setWebChromeClient(new OauthChromeClient(this));
        webView.setWebViewClient(new OauthWebViewClient(this));
        // The page loads only after both clients are set, so its redirects are already
        // intercepted.
        loadAuthPage();
    }

    @Override
    public void initData() {
        inputHelper = new SoftInputHelper(this);
        // A missing type becomes 0.
        setSnsType(getIntent().getIntExtra("snsType", 0));
        appKey = getIntent().getStringExtra("appKey");
        if (appKey == null) {
            // Null extras become empty strings, so the startsWith checks and the string
            // concatenation never receive null.
            appKey = "";
        }
        appSecret = getIntent().getStringExtra("appSec");
        if (appSecret == null) {
            appSecret = "";
        }
        redirectUrl = getIntent().getStringExtra("redirectUrl");
        if (redirectUrl == null) {
            redirectUrl = "";
        }
        // Defaults to true when the extra is absent.
        onlyOauth = getIntent().getBooleanExtra("onlyOauth", true);
    }

    @Override
    public void initTitleView() {
        addTitleLeftBackView(new OauthClickListener(this));
        if (isSinaType()) {
            titleMiddle = addTitleMiddleTextView(StringIds.sinaOauthTitle);
        } else if (isQqType()) {
            titleMiddle = addTitleMiddleTextView(StringIds.qqOauthTitle);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.oauthActivity);
        // An activity recreated from saved state closes at once instead of resuming a
        // half-finished authorization.
        if (savedInstanceState != null) {
            finish();
        }
    }

}
