/*
 * Builds the settings screen: push and theme toggles, rows for sharing, feedback, FAQ, clearing
 * the cache, update checks, account login through the Alibaba SDK, logout and a jobs page.
 * onCreate registers the screen with AppSessionHolder, so onThemeChanged restyles its views, and
 * requests the recommended-apps list handled by RecommendsCallback. refreshRecommends draws the
 * recommends field as at most three rows plus a "more" link. The cache size is measured by
 * updateCacheSize into cacheSize, and a background CacheRefreshThread and a CacheSizeHandler take
 * part in that work. onDestroy drops the handler's message 1 and unregisters from
 * AppSessionHolder.
 */
package com.valrabex.bt.activity.setting;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.alibaba.sdk.android.AlibabaSDK;
import com.alibaba.sdk.android.callback.CallbackContext;
import com.alibaba.sdk.android.login.LoginService;
import com.alibaba.sdk.android.session.model.Session;
import com.rentalor.asyncimage.AsyncImageView;
import com.rentalor.util.PackageUtils;
import com.rentalor.util.FileUtil;
import com.rentalor.util.StorageUtils;
import com.rentalor.util.ViewUtils;
import com.valrabex.bt.AttrRes;
import com.valrabex.bt.BtApp;
import com.valrabex.bt.DrawableRes;
import com.valrabex.bt.LayoutIds;
import com.valrabex.bt.StringIds;
import com.valrabex.bt.ViewIds;
import com.valrabex.bt.activity.aframe.BtActivity;
import com.valrabex.bt.activity.web.BrowserActivity;
import com.valrabex.bt.api.AppApi;
import com.valrabex.bt.bean.setting.Recommend;
import com.valrabex.bt.bean.setting.Recommends;
import com.valrabex.bt.dialog.DialogFactory;
import com.valrabex.bt.dialog.ShareDialog;
import com.valrabex.bt.helper.FontManager;
import com.valrabex.bt.helper.LoginState;
import com.valrabex.bt.helper.ShareUtil;
import com.valrabex.bt.push.MiPushReceiver;
import com.valrabex.bt.theme.ActionListener;
import com.valrabex.bt.theme.AppSessionHolder;
import com.valrabex.bt.theme.DialogBuilder;
import com.valrabex.bt.theme.item.CommunityPageData;
import com.valrabex.lib.zsns.activity.ShareManager;
import com.tencent.connect.auth.QQAuth;
import com.umeng.update.UmengUpdateAgent;

import java.util.ArrayList;

public class SettingAct extends BtActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener, ActionListener {
    private LinearLayout shareLayout;
    private LinearLayout feedbackLayout;
    private LinearLayout faqLayout;
    private LinearLayout clearCacheLayout;
    private LinearLayout checkVersionLayout;
    private LinearLayout taobaoLayout;
    private LinearLayout logoutLayout;
    private LinearLayout joinUsLayout;
    private LinearLayout recommendContainer;
    private LinearLayout recommendListLayout;
    private TextView accountNameText;
    private TextView loginStatusText;
    private ToggleButton subscriptionToggle;
    private ToggleButton pushToggle;
    private ShareDialog shareDialog;
    /**
     * Last value stored by updateCacheSize; package-visible.
     */
    long cacheSize;
    /**
     * Read by refreshRecommends, where null or empty hides the recommend section; it is not
     * assigned inside this class.
     */
    ArrayList<Recommend> recommends;
    private TextView moreRecommendText;
    private View moreRecommendDivider;
    TextView cacheLabel;
    /**
     * Starts true and is set true again each time showLogin opens the login dialog.
     */
    private boolean loginPending = true;

    /**
     * onDestroy removes this handler's pending messages with what == 1 so none are handled after
     * the screen is gone.
     */
    Handler handler = new CacheSizeHandler(this);

    /**
     * Starts the screen without asking for a result.
     */
    public static void start(Activity fromActivity) {
        Intent intent = new Intent();
        intent.setClass(fromActivity, SettingAct.class);
        fromActivity.startActivity(intent);
    }

    /**
     * A null or logged-out session shows the quick-login label and a blank name. A logged-in
     * session shows the switch-account label and the user's nick.
     */
    void updateLoginStatus(Session session) {
        if (session != null && session.isLogin()) {
            loginStatusText.setText("切换淘宝帐号");
            accountNameText.setText(session.getUser().nick);
        } else {
            loginStatusText.setText("淘宝快捷登陆");
            accountNameText.setText("");
        }
    }

    /**
     * initContentView calls this only after cacheLabel has been assigned.
     */
    private void startBackgroundLoad() {
        new CacheRefreshThread(this).start();
    }

    /**
     * The size comes from FileUtil.getDirSize on StorageUtils.getCacheDir(). Measuring a directory
     * is disk work.
     */
    final void updateCacheSize() {
        cacheSize = FileUtil.getDirSize(StorageUtils.getCacheDir());
    }

    /**
     * Sends action "com.valrabex.bt.logout" with an empty "msg" extra, mirroring the login
     * broadcast.
     */
    private void sendLogoutBroadcast() {
        Intent intent = new Intent();
        intent.setAction("com.valrabex.bt.logout");
        intent.putExtra("msg", "");
        sendBroadcast(intent);
    }

    private void checkUpdate() {
        // check for updates on any network, not only Wi-Fi
        UmengUpdateAgent.setUpdateOnlyWifi(false);
        // Automatic popup and the download and dialog listeners are turned off, so UpdateListener
        // alone decides what the user sees about the result.
        UmengUpdateAgent.setUpdateAutoPopup(false);
        UmengUpdateAgent.setDownloadListener(null);
        UmengUpdateAgent.setDialogListener(null);
        UmengUpdateAgent.setUpdateListener(new UpdateListener(this));
        UmengUpdateAgent.update(getApplicationContext());
    }

    private void clearCache() {
        // ClearCacheTask runs asynchronously, so the click returns at once.
        new ClearCacheTask(this).execute();
    }

    /**
     * Clearing the list first keeps repeated calls from stacking duplicate rows. With 5
     * recommends, rows 0 to 2 are drawn; at i == 3 the "more" link and its divider are shown and
     * the loop stops. With 2 recommends, two rows are drawn and the "more" views keep their
     * previous visibility.
     */
    public void refreshRecommends() {
        if (recommends != null && recommends.size() > 0) {
            recommendListLayout.removeAllViews();
            for (int i = 0; i < recommends.size(); i++) {
                if (i == 3) {
                    moreRecommendText.setVisibility(View.VISIBLE);
                    moreRecommendDivider.setVisibility(View.VISIBLE);
                    break;
                }
                View view = getLayoutInflater().inflate(LayoutIds.default_list_item_details_recommend, null);
                AsyncImageView logoView = (AsyncImageView) view.findViewById(ViewIds.iconPic);
                TextView title = (TextView) view.findViewById(ViewIds.cateName);
                final Recommend recommend = recommends.get(i);
                logoView.loadImage(recommend.getPic());
                title.setText(recommend.getSlogan());
                view.setOnClickListener(new RecommendClickListener(this, recommend));
                recommendListLayout.addView(view);
            }
            recommendContainer.setVisibility(View.VISIBLE);
        } else {
            recommendContainer.setVisibility(View.GONE);
        }
    }

    /**
     * ViewUtils.enable and disable do the actual work; this only picks one from the flag.
     */
    public void setViewEnabled(View view, boolean enabled) {
        if (enabled) {
            ViewUtils.enable(view);
        } else {
            ViewUtils.disable(view);
        }
    }

    /**
     * The dialog is built once and reused, so the share URL is set only at creation. The isShowing
     * check keeps a second click from calling show() again while the dialog is open.
     */
    public void showShareDialog() {
        if (shareDialog == null) {
            shareDialog = DialogFactory.createShareDialog(this, ShareDialog.TYPE_APP, new DialogDismissListener(this));
            shareDialog.setShareUrl(ShareUtil.getShareUrl());
        }
        if (!shareDialog.isShowing()) {
            shareDialog.show();
        }
    }

    @Override
    protected void initContentView() {
        shareLayout = (LinearLayout) findViewById(ViewIds.shareLayout);
        feedbackLayout = (LinearLayout) findViewById(ViewIds.feedbackLayout);
        logoutLayout = (LinearLayout) findViewById(ViewIds.logoutLayout);
        clearCacheLayout = (LinearLayout) findViewById(ViewIds.clearCacheLayout);
        faqLayout = (LinearLayout) findViewById(ViewIds.faqLayout);
        checkVersionLayout = (LinearLayout) findViewById(ViewIds.checkVersionLayout);
        taobaoLayout = (LinearLayout) findViewById(ViewIds.taobaoLayout);
        joinUsLayout = (LinearLayout) findViewById(ViewIds.joinUsLayout);
        TextView companyNameText = (TextView) joinUsLayout.findViewById(ViewIds.companyNameText);
        companyNameText.setText(getString(StringIds.companyNameFormat, getString(StringIds.appName)));

        // LoginState flags decide which feature rows are enabled when the screen is built.
        setViewEnabled(joinUsLayout, LoginState.showJoinUs);
        setViewEnabled(taobaoLayout, LoginState.showTaobao);
        setViewEnabled(findViewById(ViewIds.accountLayout), LoginState.showAccount);
        setViewEnabled(findViewById(ViewIds.serviceLayout), LoginState.showService);
        setViewEnabled(findViewById(ViewIds.projectLayout), LoginState.showProject);
        recommendContainer = (LinearLayout) findViewById(ViewIds.recommendContainer);
        recommendListLayout = (LinearLayout) findViewById(ViewIds.recommendListLayout);

        pushToggle = (ToggleButton) findViewById(ViewIds.pushToggle);
        // Each toggle gets its checked state before its listener is attached, so setting the
        // initial state does not trigger onCheckedChanged.
        pushToggle.setChecked(BtApp.getAppSettings().isPushStatus());
        pushToggle.setOnCheckedChangeListener(this);
        subscriptionToggle = (ToggleButton) findViewById(ViewIds.subscriptionToggle);
        subscriptionToggle.setChecked(AppSessionHolder.getInstance().isNightMode());
        subscriptionToggle.setOnCheckedChangeListener(this);
        moreRecommendDivider = findViewById(ViewIds.moreRecommendDivider);
        moreRecommendText = (TextView) findViewById(ViewIds.moreRecommendText);
        moreRecommendText.setOnClickListener(new RecAppClickListener(this));
        cacheLabel = (TextView) findViewById(ViewIds.cacheLabel);
        // Starts the background cache work only after cacheLabel has been looked up.
        startBackgroundLoad();
        TextView versionCodeText = (TextView) findViewById(ViewIds.versionCodeText);
        accountNameText = (TextView) findViewById(ViewIds.accountNameText);
        loginStatusText = (TextView) findViewById(ViewIds.loginStatusText);
        versionCodeText.setText(getString(StringIds.versionFormat, PackageUtils.getVersionName()));
        shareLayout.setOnClickListener(this);
        feedbackLayout.setOnClickListener(this);
        logoutLayout.setOnClickListener(this);
        clearCacheLayout.setOnClickListener(this);
        checkVersionLayout.setOnClickListener(this);
        faqLayout.setOnClickListener(this);
        taobaoLayout.setOnClickListener(this);
        joinUsLayout.setOnClickListener(this);
        // joinUsLayout also takes a long click, which CacheLongClickListener handles.
        joinUsLayout.setOnLongClickListener(new CacheLongClickListener(this));

        // Any exception from the SDK is swallowed, and the two labels then keep their layout
        // defaults.
        try {
            updateLoginStatus(AlibabaSDK.getService(LoginService.class).getSession());
        } catch (Exception e) {
        }
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initTitleView() {
        FontManager.applyTypeface(addTitleMiddleTextView("设置"));
        addTitleLeftImageView(DrawableRes.titleBack, new BackClickListener(this));

        FontManager.applyTypeface(addTitleRightTextView("投稿", new ContributeClickListener(this)));
    }

    @Override
    public void onThemeChanged(final int delayed) {
        // A finishing screen is not restyled.
        if (isFinishing())
            return;
        // binds theme attributes to the views of this page
        CommunityPageData pageData = new CommunityPageData(getExDecorView());
        // Binds theme attributes to the page background, each row background, both toggles, the
        // item text colours and the bottom bar. The delay passed to onThemeChanged goes on to
        // apply.
        new DialogBuilder(this)
                .setViewBackground(getExDecorView(), AttrRes.pageBackground)
                .setBackground(ViewIds.settingContent, AttrRes.headerBackground)

                .setBackground(ViewIds.shareLayout, AttrRes.itemBackground)
                .setBackground(ViewIds.clearCacheLayout, AttrRes.itemBackground)
                .setBackground(ViewIds.feedbackLayout, AttrRes.itemBackground)
                .setBackground(ViewIds.faqLayout, AttrRes.itemBackground)
                .setBackground(ViewIds.joinUsLayout, AttrRes.itemBackground)
                .setBackground(ViewIds.checkVersionLayout, AttrRes.itemBackground)
                .setBackground(ViewIds.accountLayout, AttrRes.itemBackground)
                .setBackground(ViewIds.serviceLayout, AttrRes.itemBackground)
                .setBackground(ViewIds.taobaoLayout, AttrRes.itemBackground)
                .setBackground(ViewIds.logoutLayout, AttrRes.itemBackground)
                .setBackground(ViewIds.subscriptionToggle, AttrRes.toggleBackground)
                .setBackground(ViewIds.pushToggle, AttrRes.toggleBackground)

                .setTextColor(ViewIds.shareText, AttrRes.itemTextColor)
                .setTextColor(ViewIds.clearCacheText, AttrRes.itemTextColor)
                .setTextColor(ViewIds.feedbackText, AttrRes.itemTextColor)
                .setTextColor(ViewIds.faqText, AttrRes.itemTextColor)
                .setTextColor(ViewIds.companyNameText, AttrRes.itemTextColor)
                .setTextColor(ViewIds.checkVersionText, AttrRes.itemTextColor)
                .setTextColor(ViewIds.accountText, AttrRes.itemTextColor)
                .setTextColor(ViewIds.serviceText, AttrRes.itemTextColor)
                .setTextColor(ViewIds.loginStatusText, AttrRes.itemTextColor)
                .setTextColor(ViewIds.logoutText, AttrRes.itemTextColor)
                .setTextColor(ViewIds.moreRecommendText, AttrRes.itemTextColor)

                .setBackground(ViewIds.settingBottom, AttrRes.bottomBackground)

                .addPageData(pageData)
                .build()
                .apply(delayed);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result is forwarded to the Alibaba SDK's CallbackContext, and super is not called.
        CallbackContext.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        finish();
        // The analytics event is recorded after finish() has been requested.
        onUmengEvent("clickBackToIndexFromPersonalCenter");
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (buttonView == subscriptionToggle) {
            // The theme toggle ignores isChecked, and AppSessionHolder.toggle switches the state
            // by itself.
            AppSessionHolder.getInstance().toggle(this);
        } else if (buttonView == pushToggle) {
            // The push setting is always saved, but the MiPush service is started or stopped only
            // when LoginState.isMiPushEnabled() is true.
            BtApp.getAppSettings().setPushStatus(isChecked);

            if (LoginState.isMiPushEnabled()) {
                if (isChecked) {
                    MiPushReceiver.startPushService(getApplicationContext());
                } else {
                    MiPushReceiver.stopPushService(getApplicationContext());
                }
            }

        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == ViewIds.logoutLayout) {
            // Logout clears the stored user first, then drops the MiPush alias, logs out of the
            // Alibaba SDK, QQ and ShareManager, broadcasts the logout and closes the screen.
            BtApp.getAppSettings().clearUser();
            if (LoginState.isMiPushEnabled()) {
                MiPushReceiver.unsetAliasUserIdIfLogin(getApplicationContext());
            }

            AlibabaSDK.getService(LoginService.class).logout(this, null);
            QQAuth.createInstance(LoginState.qqAppId, this).logout(getApplication());
            ShareManager.logout();
            ShareManager.logoutTencent();
            sendLogoutBroadcast();
            finish();
            onUmengEvent("click_LoginOut");
        } else if (v.getId() == ViewIds.shareLayout) {
            showShareDialog();
            onUmengEvent("click_APPSHAR");
        } else if (v.getId() == ViewIds.feedbackLayout) {
            FeedbackActivity.start(this);
            onUmengEvent("clickFeedback");
        } else if (v.getId() == ViewIds.faqLayout) {
            BrowserActivity.startActivity(this, "http://m.guide.example/appview/app_help.html", "常见问题");
            onUmengEvent("click_FAQ");
        } else if (v.getId() == ViewIds.clearCacheLayout) {
            clearCache();
            onUmengEvent("click_ClearCache");
        } else if (v.getId() == ViewIds.checkVersionLayout) {
            checkUpdate();
            onUmengEvent("click_CheckVersion");
        } else if (v.getId() == ViewIds.taobaoLayout) {
            showLogin(v);
            onUmengEvent("click_TaobaoID");
        } else if (v.getId() == ViewIds.joinUsLayout) {
            BrowserActivity.startActivity(this, "http://m.guide.example/appview/jobs.html", "加入我们");
            onUmengEvent("click_JoinUs");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.setting);
        // Paired with unregister in onDestroy; the cast selects the ActionListener overload.
        AppSessionHolder.getInstance().register((ActionListener) this);
        // Task id 0 fetches the recommended apps, which are parsed as Recommends.
        executeHttpTask(0, AppApi.getRecommendApps(), new RecommendsCallback(this, Recommends.class));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeMessages(1);
        AppSessionHolder.getInstance().unregister((ActionListener) this);
    }

    /**
     * Logs out of any current SDK session and resets the labels to logged-out before showing the
     * login dialog with AlibabaLoginCallback. If a call throws, the exception is swallowed: the
     * dialog may not open and loginPending is left unchanged.
     */
    public void showLogin(View view) {
        try {
            LoginService loginService = AlibabaSDK.getService(LoginService.class);
            loginService.logout(this, null);
            updateLoginStatus((Session) null);
            loginService.showLogin(this, new AlibabaLoginCallback(this));
            loginPending = true;
        } catch (Exception e) {
        }
    }
}
