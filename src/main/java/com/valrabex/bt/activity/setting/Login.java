/*
 * Offers third-party sign-in with QQ, Sina Weibo and WeChat, plus a link to LoginAct. Each click
 * creates the loading dialog and dispatches to one flow. QQ goes through QQAuth with
 * QqLoginListener. Sina goes through BantangWeibo, and its reply arrives in onActivityResult under
 * request code 1. WeChat goes through an in-app authorize activity, whose code is picked up in
 * onResume and exchanged for a token. The submit*Info methods map each provider's profile onto
 * UserApi.updateUser. handleFirstLogin decides after sign-in whether to start interest collection,
 * guided by the needCollect extra set by the static start methods.
 */
package com.valrabex.bt.activity.setting;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import com.rentalor.http.request.HttpRequest;
import com.rentalor.http.task.HttpTask;
import com.rentalor.util.ToastUtil;
import com.rentalor.util.Dimens;
import com.valrabex.bt.AnimIds;
import com.valrabex.bt.BtApp;
import com.valrabex.bt.DrawableRes;
import com.valrabex.bt.LayoutIds;
import com.valrabex.bt.StringIds;
import com.valrabex.bt.ViewIds;
import com.valrabex.bt.activity.aframe.BtActivity;
import com.valrabex.bt.activity.personal.InterestInfoAct;
import com.valrabex.bt.api.UserApi;
import com.valrabex.bt.bean.common.Result;
import com.valrabex.bt.config.AppState;
import com.valrabex.bt.config.CookieHelper;
import com.valrabex.bt.dialog.DialogFactory;
import com.valrabex.bt.helper.LoginState;
import com.valrabex.bt.weibo.BantangWeibo;
import com.valrabex.bt.wxapi.WeixinPersonalInfo;
import com.valrabex.lib.zsns.api.WeiboRequests;
import com.valrabex.lib.zsns.storage.SinaSessionStore;
import com.valrabex.lib.zsns.storage.TencentCodeStore;
import com.valrabex.lib.zsns.storage.TencentSessionStore;
import com.sina.weibo.sdk.net.AsyncWeiboRunner;
import com.sina.weibo.sdk.net.RequestListener;
import com.sina.weibo.sdk.net.WeiboParameters;
import com.sina.weibo.sdk.openapi.models.User;
import com.tencent.connect.auth.QQAuth;
import com.tencent.tauth.Tencent;

import org.json.JSONObject;

/**
 * 登陆
 * 
 * 
 */
public class Login extends BtActivity implements View.OnClickListener {
    /**
     * Recreated by each onClick; the provider flows show it and dismissLoading hides it.
     */
    private Dialog loadingDialog;
    private Tencent tencent;
    /**
     * 新浪微博账号
     */
    User sinaUser;
    /**
     * QQ账号
     */
    JSONObject qqUserInfo;
    /**
     * 微信user
     */
    WeixinPersonalInfo weixinInfo;
    /**
     * Set when the WeChat authorize screen is launched and cleared in onResume once a code is
     * found, so onResume only exchanges a code after a WeChat attempt.
     */
    private boolean waitingWeixinLogin = false;
    QQAuth qqAuth;

    Handler handler = new LoginHandler(this);
    /**
     * Receives the Sina users/show response requested in onActivityResult.
     */
    private RequestListener sinaRequestListener = new WeiboRequestListener(this);

    /**
     * 提交QQ用户资料
     */
    void submitQqInfo(com.valrabex.BanTang.bean.User user) {
        // Fields are read in the order city, province, gender, and a JSON error stops reading at
        // that point while keeping earlier values. For example, a missing province leaves city
        // set, province empty and gender "0". A gender of "男" maps to "1", "女" to "2", and
        // anything else stays "0".
        if (qqUserInfo != null) {
            String gender = "0";
            String city = "";
            String province = "";
            try {
                city = qqUserInfo.getString("city");
                province = qqUserInfo.getString("province");
                if ("男".equals(qqUserInfo.get("gender"))) {
                    gender = "1";
                } else if ("女".equals(qqUserInfo.get("gender"))) {
                    gender = "2";
                }
            } catch (Exception e) {
            }
            submitUserInfo(user.getAccess_token(), gender, "", province, city, "", "", "", "", "", "", "","",""  ,"");
        }
    }

    /**
     * 提交微信用户资料
     *
     * @param user
     *            用户信息
     */
    void submitWeixinInfo(com.valrabex.BanTang.bean.User user) {
        if (weixinInfo != null) {
            // The WeChat sex value is passed through as given, without the mapping used for QQ and
            // Sina.
            submitUserInfo(user.getAccess_token(), weixinInfo.getSex(), "", weixinInfo.getProvince(), weixinInfo.getCity(), "", "", "", "", "", "", "","",""  ,"");
        }
    }

    /**
     * 提交新浪微博用户资料
     *
     * @param user
     *            用户信息
     */
    final void submitSinaInfo(com.valrabex.BanTang.bean.User user) {
        if (sinaUser != null) {
            String gender = "0";
            // Sina gender "m" maps to "1", "f" to "2", and any other value to "0". Numeric counts
            // become strings by concatenation with an empty string.
            if ("m".equals(sinaUser.gender)) {
                gender = "1";
            } else if ("f".equals(sinaUser.gender)) {
                gender = "2";
            }
            submitUserInfo(user.getAccess_token(), gender, "", sinaUser.province + "", sinaUser.city + "", sinaUser.location, "", sinaUser.description, sinaUser.url, sinaUser.followers_count + "", sinaUser.friends_count + "", "","",""  ,"");
        }
    }

    /**
     * Arguments pass through to UserApi.updateUser in the same order, and fields a provider lacks
     * arrive as empty strings. The request runs as task id 2, and BindResultCallback parses the
     * reply as Result.
     */
    private void submitUserInfo(String accessToken, String gender, String birthday, String province, String city,
            String location, String signature, String description, String homepage, String followersCount,
            String friendsCount, String email, String mobile, String qq, String weixin) {
        executeHttpTask(2, UserApi.updateUser(accessToken, gender, birthday, province, city, location, signature,
                description, homepage, followersCount, friendsCount, email, mobile, qq, weixin),
                new BindResultCallback(this, Result.class));
    }

    /**
     * Posts a status with the given text and image to Weibo using the stored Sina token. The task
     * gets no listener, so its outcome is not observed here.
     */
    final void postAccountInfo(SinaSessionStore sSessionStore, String text, byte[] image) {
        HttpTask statusTask = new HttpTask();
        statusTask.setRequest(WeiboRequests.buildUploadStatus(sSessionStore.getAccessToken(), text, image));
        statusTask.execute();
    }

    /**
     * 登录后分享到新浪微博，只执行一次
     */
    final void shareLoginWeibo() {
        // The flag is set after the try block even when preparing the share throws, so the share
        // is attempted at most once while the setting stays true.
        if (!BtApp.getAppSettings().isShareWeibo()) {
            try {
                String appName = getString(StringIds.appName);
                String shareText = getString(StringIds.weiboShareAppText, appName) + getString(StringIds.weiboShareAppSuffix, appName);
                // Uses the bundled drawable as a resource URI only when share images are enabled;
                // otherwise an empty URI is stored.
                String imageUrl = LoginState.isShareImageEnabled() ? "resource://" + DrawableRes.k : "";
                SinaSessionStore sSessionStore = SinaSessionStore.obtain(this);
                sSessionStore.setShareText(shareText);
                sSessionStore.setImageUri(imageUrl);
                // AvatarLoadTask receives the session store that now holds the share text and
                // image URI.
                new AvatarLoadTask(this, sSessionStore).execute(new Void[0]);
            } catch (Exception e) {
            }
            BtApp.getAppSettings().setShareWeibo(true);
        }
    }

    final void sendLoginBroadcast() {
        Intent intent = new Intent();
        // Announces the login to any registered receivers with this action and an empty msg extra.
        intent.setAction("com.valrabex.bt.login");
        intent.putExtra("msg", "");
        sendBroadcast(intent);
    }

    /**
     * Builds the OAuth 2.0 authorization-code exchange against the WeChat host from the app id,
     * app secret and the code returned by authorization.
     */
    public static HttpRequest buildWeixinTokenRequest(String appId, String appSecret, String code) {
        HttpRequest tokenRequest = HttpRequest.create(AppState.weixinHost, "sns/oauth2/access_token");
        tokenRequest.addParam("appid", appId);
        tokenRequest.addParam("secret", appSecret);
        tokenRequest.addParam("code", code);
        tokenRequest.addParam("grant_type", "authorization_code");
        return tokenRequest;
    }

    /**
     * Requests the profile for the openid and access token obtained from the token exchange.
     */
    public static HttpRequest buildWeixinUserInfoRequest(final String access_token, final String user_uid) {
        HttpRequest userInfoRequest = HttpRequest.create(AppState.weixinHost, "sns/userinfo");
        userInfoRequest.addParam("openid", user_uid);
        userInfoRequest.addParam("access_token", access_token);
        return userInfoRequest;
    }

    public static void startLogin(final Activity activity) {
        startLoginInternal(activity, true);
    }

    public static void startLoginSkipCollect(final Activity activity) {
        startLoginInternal(activity, false);
    }

    /**
     * handleFirstLogin reads needCollect back. The opening animation here pairs with the closing
     * one in onBackPressed.
     */
    private static void startLoginInternal(final Activity activity, boolean needCollect) {
        Intent intent = new Intent();
        intent.setClass(activity, Login.class);
        intent.putExtra("needCollect", needCollect);
        activity.startActivity(intent);
        activity.overridePendingTransition(AnimIds.openEnter, AnimIds.stay);
    }

    /**
     * Exceptions from dismissing are swallowed, so it can be called when no dialog was shown or
     * after the window is gone.
     */
    final void dismissLoading() {
        try {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        } catch (Exception e) {
        }
    }

    @Override
    protected void initContentView() {
        // Under a translucent status bar, the view with this id is padded down by the status bar
        // height.
        if(isTitleViewSupportStatusBarTrans())
        {
            findViewById(ViewIds.dV).setPadding(0, Dimens.statusBarHeight, 0, 0);
        }


        // These five ids are exactly the ones onClick dispatches on.
        this.findViewById(ViewIds.cn).setOnClickListener(this);
        this.findViewById(ViewIds.cb).setOnClickListener(this);
        this.findViewById(ViewIds.cg).setOnClickListener(this);
        this.findViewById(ViewIds.bG).setOnClickListener(this);
        this.findViewById(ViewIds.gw).setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // Both QQ objects use the same app id. tencent receives every activity result, while
        // qqAuth performs login and logout.
        tencent = Tencent.createInstance(LoginState.qqAppId, this);
        qqAuth = QQAuth.createInstance(LoginState.qqAppId, this);
    }

    @Override
    protected void initTitleView() {
        setStatusBarTranslucent(true,false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result goes to the QQ SDK first. Request code 1 is then handled as the Sina
        // authorization reply.
        this.tencent.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1) {
            // On success, the stored Sina uid and token fetch the user profile, and
            // sinaRequestListener handles the reply. Any other result hides the loading dialog and
            // shows a failure toast.
            if (resultCode == Activity.RESULT_OK) {
                SinaSessionStore sSessionStore = SinaSessionStore.obtain(getApplicationContext());
                WeiboParameters wp = new WeiboParameters(LoginState.sinaAppKey);
                wp.put("uid", sSessionStore.getUid());
                requestWeibo("https://api.weibo.com/2/users/show.json", wp, "GET", sinaRequestListener, sSessionStore.getAccessToken());
            } else {
                dismissLoading();
                ToastUtil.show("授权失败");
            }
        } else if (requestCode == 100 && resultCode == Activity.RESULT_OK) { // 从登陆页面到主页面
            handleFirstLogin();
            finish();
        }
    }

    /**
     * 登录成功，判断是否执行兴趣收集
     */
    final void handleFirstLogin() {
        // 判断是否第一次登录
        if (BtApp.getAppSettings().getUser().isFirstLogin()) {
            // A missing extra counts as true. When collection is skipped, the pending flag is
            // stored in the app settings instead.
            if (getIntent().getBooleanExtra("needCollect", true)) {
                InterestInfoAct.start(this, false);
            } else {
                BtApp.getAppSettings().setInterestCollectPending(true);
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(AnimIds.stay, AnimIds.closeExit);
    }

    @Override
    public void onClick(View v) {
        // Created for every click, including back and the LoginAct link, though only the three
        // provider flows show it.
        loadingDialog = DialogFactory.createProgressDialog(this, "加载中...", true);
        if (v.getId() == ViewIds.cb) {
            loginQq();
        } else if (v.getId() == ViewIds.cg) {
            loginSina();
        } else if (v.getId() == ViewIds.cn) {
            loginWeixin();
        } else if (v.getId() == ViewIds.bG) {
            onBackPressed();
        } else if (v.getId() == ViewIds.gw) {

            LoginAct.start(this);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.v);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        CookieHelper.release();
    }
    @Override
    protected void onResume() {
        super.onResume();
        final TencentCodeStore tencentCodeSession = TencentCodeStore.obtain(getApplicationContext());
        if (waitingWeixinLogin) {
            // A non-empty stored code starts the token exchange, and the flag is cleared before
            // execute so a later resume does not repeat it. With no code, the dialog is hidden but
            // the flag stays set, so the next resume checks again.
            if (tencentCodeSession.getCode() != null && !"".equals(tencentCodeSession.getCode())) {
                final HttpTask tokenRequestTaskWrap = new HttpTask();
                tokenRequestTaskWrap.setRequest(buildWeixinTokenRequest(LoginState.weixinAppId, LoginState.weixinAppSecret, tencentCodeSession.getCode()));
                tokenRequestTaskWrap.setListener(new WeixinTokenListener(this));
                waitingWeixinLogin = false;
                tokenRequestTaskWrap.execute();
            } else {
                dismissLoading();
            }
        }
    }
    /**
     * QQ登录
     */
    private void loginQq() {
        loadingDialog.show();
        TencentSessionStore tSessionStore = TencentSessionStore.obtain(getApplicationContext());
        com.valrabex.BanTang.bean.User user = BtApp.getAppSettings().getUser();
        // 已经登录了
        if (tSessionStore.getAccessToken() != null && !"".equals(tSessionStore.getAccessToken()) && user != null
                && user.isLogin()) {
            // token过期了
            if ((tSessionStore.getExpiresTime() - System.currentTimeMillis()) / 1000L < 0L) {
                tencent.setAccessToken(tSessionStore.getAccessToken(), tSessionStore.getExpiresTime() + "");
                tencent.setOpenId(tSessionStore.getOpenid());
            } else {
                toggleQqLogin();
            }
        } else {
            toggleQqLogin();
        }
        // The analytics event is sent on every QQ attempt, whichever branch ran.
        onUmengEvent("click_QQLOGIN");
    }
    /**
     * 微信登录
     */
    private void loginWeixin() {
        // Set before launching so that onResume looks for a code on return. A failure to launch is
        // only printed.
        waitingWeixinLogin = true;
        loadingDialog.show();
        BtApp.getAppSettings().setLoginType("weixin");
        try {
            Intent launchIntent = new Intent();
            // Restricts the intent to this app's own package.
            launchIntent.setPackage(getPackageName());
            launchIntent.setAction("com.valrabex.bt.action.wx.login.authorize");
            launchIntent.addCategory(Intent.CATEGORY_DEFAULT);
            launchIntent.putExtra("START", true);
            startActivity(launchIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * 新浪微博登陆
     */
    private void loginSina() {
        loadingDialog.show();
        BtApp.getAppSettings().setLoginType("sina");
        BantangWeibo.start(this, LoginState.sinaAppKey, LoginState.sinaRedirectUrl, true, 1);
    }
    /**
     * QQ
     */
    public void toggleQqLogin() {
        // Acts as a toggle. With no valid session it starts login with scope all and
        // QqLoginListener; otherwise it logs out, so calling it with a live session ends that
        // session.
        if (!qqAuth.isSessionValid()) {
            qqAuth.login(Login.this, "all", new QqLoginListener(this));
        } else {
            qqAuth.logout(Login.this);
        }
    }
    /**
     * 请求新浪微博接口
     */
    protected void requestWeibo(String url, WeiboParameters params, String httpMethod, RequestListener listener, String token) {
        // Sends only when the token, URL, params, method and listener are all present. The token
        // is added to the caller's params as access_token before the async call.
        if (token != null && !TextUtils.isEmpty(url) && params != null && !TextUtils.isEmpty(httpMethod) && listener != null) {
            params.put("access_token", token);
            AsyncWeiboRunner weiboRunner = new AsyncWeiboRunner(this);
            weiboRunner.requestAsync(url, params, httpMethod, listener);
        }
    }
}
