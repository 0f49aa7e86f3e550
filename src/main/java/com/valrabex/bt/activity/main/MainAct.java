/*
 * Main screen activity that hosts the bottom tab bar and keeps it in step with app-wide events.
 * Login, logout and profile broadcasts, message and community updates, publish results and theme
 * changes all arrive through the registered listeners and end up as calls on tabPresenter. The
 * launch intent is read in onCreate and each later intent in onNewIntent; handleLauncher uses its
 * launcherType extra to route a push, open a URL or start the first-run guide. onStart starts
 * message sync for a logged-in user, and onResume runs any community refresh queued by a publish.
 * onDestroy removes every listener that onCreate added.
 */
package com.valrabex.bt.activity.main;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.rentalor.ui.BooleanCallback;
import com.rentalor.ui.DoubleBackHelper;
import com.rentalor.util.DebugLog;
import com.rentalor.util.StringUtils;
import com.valrabex.bt.AttrRes;
import com.valrabex.bt.BtApp;
import com.valrabex.bt.DrawableRes;
import com.valrabex.bt.LayoutIds;
import com.valrabex.bt.StringIds;
import com.valrabex.bt.ViewIds;
import com.valrabex.bt.activity.aframe.BtFragmentActivity;
import com.valrabex.bt.activity.setting.Login;
import com.valrabex.bt.activity.web.BrowserActivity;
import com.valrabex.bt.bean.community.GroupMsgPkg;
import com.valrabex.bt.bean.pesonal.PersonalMsgPkg;
import com.valrabex.bt.config.AppState;
import com.valrabex.bt.dialog.signin.SignInDialog;
import com.valrabex.bt.helper.BannerRouter;
import com.valrabex.bt.helper.DayTimeChecker;
import com.valrabex.bt.loader.community.GroupMsgListener;
import com.valrabex.bt.loader.community.GroupMsgLoader;
import com.valrabex.bt.listener.message.PersonalMsgListener;
import com.valrabex.bt.listener.message.PersonalMsgNotifier;
import com.valrabex.bt.listener.publish.PublishState;
import com.valrabex.bt.listener.publish.PublishStateListener;
import com.valrabex.bt.listener.publish.PublishStateNotifier;
import com.valrabex.bt.push.MiPushMsg;
import com.valrabex.bt.theme.ActionListener;
import com.valrabex.bt.theme.AppSessionHolder;
import com.valrabex.bt.theme.DialogBuilder;
import com.valrabex.bt.theme.ThemeUtils;
import com.valrabex.bt.theme.item.CommunityPageData;
import com.valrabex.lib.analytics.StatsReporter;
import com.umeng.update.UmengUpdateAgent;

/**
 * 主页Act
 */
public class MainAct extends BtFragmentActivity implements BooleanCallback, MainTabStateChecker, ImageUrlCallback, ActionListener, GroupMsgListener, PersonalMsgListener, PublishStateListener {

    /**
     * Tab bar controller that owns the avatar, both badges, the selected tab and the current
     * fragment. It is created in initContentView, and nearly every callback and broadcast handler
     * below dereferences it, so they all need it to be set first.
     */
    private MainTabBar      tabPresenter;
    /**
     * Created lazily by startGuide and set back to null by stopGuide, so null means no guide is
     * running.
     */
    private BannerImageLoader guidePresenter;
    private DoubleBackHelper backHandler;//双击返回关闭处理器
    /**
     * Set by onPublishState and consumed once by refreshIfPending in onResume, so a post published
     * elsewhere switches to the community tab when this screen comes back.
     */
    private boolean          pendingRefresh = false;
    /**
     * Registered for the login, logout and profile-change actions in registerListeners and
     * unregistered in onDestroy.
     */
    private BroadcastReceiver loginReceiver = new MainBroadcastReceiver(this);

    /**
     * launcherType 0 is not matched by handleLauncher, so on first creation it only selects home
     * and runs the guide check.
     */
    public static void launch(Activity activity) {
        Intent intent = new Intent();
        intent.setClass(activity, MainAct.class);
        intent.putExtra("launcherType", 0);
        activity.startActivity(intent);
    }

    /**
     * launcherType 2 makes handleLauncher open the url in BrowserActivity, but only when the url
     * is non-empty.
     */
    public static void launchWithUrl(Activity activity, String url) {
        Intent intent = new Intent();
        intent.setClass(activity, MainAct.class);
        intent.putExtra("launcherType", 2);
        intent.putExtra("url", url);
        activity.startActivity(intent);
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK is required because the caller may be a non-Activity context such as
     * a push receiver. launcherType 1 makes handleLauncher read the serialized message back with
     * getPushMsg.
     */
    public static void launchFromPush(Context context, MiPushMsg entity) {
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setClass(context, MainAct.class);
        intent.putExtra("launcherType", 1);
        intent.putExtra("pushEntity", entity);
        context.startActivity(intent);
    }

    /**
     * A null intent and unknown actions are ignored. Login marks AppState.loginChanged, refreshes
     * the avatar, resets both badges and starts sync. Logout stops sync and the guide, resets the
     * tab bar and returns to the home tab.
     */
    void handleMainReceive(Intent intent) {
        if (intent == null) {
            return;
        }
        String action = intent.getAction();
        if ("com.valrabex.bt.login".equals(action)) {
            //登录成功
            AppState.loginChanged = true;
            tabPresenter.updateAvatar(BtApp.getAppSettings().getUser());
            tabPresenter.updateMessageBadge((PersonalMsgPkg) null);
            tabPresenter.updateCommunityBadge((GroupMsgPkg) null);
            //开始消息同步
            startSyncIfLoggedIn();
        }
        else if ("com.valrabex.bt.logout".equals(action)) {
            //登出成功
            stopSync();
            // The guide is stopped on logout so it does not keep running for a signed-out user.
            stopGuide();
            tabPresenter.updateAvatar(BtApp.getAppSettings().getUser());
            tabPresenter.updateMessageBadge((PersonalMsgPkg) null);
            tabPresenter.updateCommunityBadge((GroupMsgPkg) null);
            tabPresenter.selectHome();
        }
        else if ("com.valrabex.bt.user.change.info".equals(action)) {
            //修改个人信息
            tabPresenter.updateAvatar(BtApp.getAppSettings().getUser());
        }
    }

    /**
     * isUserCreate is true from onCreate and false from onNewIntent. For example, onCreate with
     * type 0 selects home and may start the guide, while onNewIntent with type 0 does nothing. A
     * missing extra reads as -1 and behaves like type 0. A type 1 intent without a readable
     * message is ignored.
     */
    private void handleLauncher(boolean isUserCreate, Intent intent) {
        if (isUserCreate) {
            tabPresenter.selectHome();
        }
        int launcherType = intent.getIntExtra("launcherType", -1);
        if (launcherType == 1) {
            MiPushMsg entity = getPushMsg(intent);
            if (entity != null) {
                BannerRouter.route(this, entity.getType(), entity.getExtend(), entity.getTitle());
            }
        }
        else if (launcherType == 2) {
            String url = intent.getStringExtra("url");
            if (!StringUtils.isEmpty(url)) {
                BrowserActivity.startActivity(this, url, "");
            }
        }
        else if (isUserCreate) {
            if (shouldShowGuide()) {
                startGuide();
            }
        }
    }

    /**
     * Any Throwable raised while reading the extra, such as a failed cast or deserialization, is
     * reported to StatsReporter and turned into null, so the launch carries on without routing.
     */
    private MiPushMsg getPushMsg(Intent intent) {
        MiPushMsg entity = null;
        try {
            entity = (MiPushMsg) intent.getSerializableExtra("pushEntity");
        }
        catch (Throwable e) {
            StatsReporter.reportError(BtApp.getInstance(), e.getMessage() + " getMiPushMsg method");
        }
        return entity;
    }

    private void refreshIfPending() {
        if (pendingRefresh) {
            // The community tab is switched to before the flag is cleared, so each publish causes
            // exactly one refresh.
            tabPresenter.switchToCommunity(true);
            pendingRefresh = false;
        }
    }

    /**
     * Called from onStart and after a login broadcast. It does nothing while logged out, so sync
     * never runs without a user.
     */
    private void startSyncIfLoggedIn() {
        if (BtApp.getAppSettings().getUser().isLogin()) {
            GroupMsgLoader.getInstance().start();
            PersonalMsgNotifier.getInstance().start();
        }
    }

    /**
     * Stops both sync sources whether or not they were started.
     */
    private void stopSync() {
        GroupMsgLoader.getInstance().stop();
        PersonalMsgNotifier.getInstance().stop();
    }

    /**
     * Lets the Umeng update check run on any network, show its own popup and clear any previous
     * listener. It runs once per onCreate.
     */
    private void checkUpdate() {
        UmengUpdateAgent.setUpdateOnlyWifi(false);
        UmengUpdateAgent.setUpdateAutoPopup(true);
        UmengUpdateAgent.setUpdateListener(null);
        UmengUpdateAgent.update(getApplicationContext());
    }

    /**
     * Must stay in step with unregisterListeners, which removes exactly these five registrations
     * in onDestroy.
     */
    private void registerListeners() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.valrabex.bt.login");
        intentFilter.addAction("com.valrabex.bt.logout");
        intentFilter.addAction("com.valrabex.bt.user.change.info");
        registerReceiver(loginReceiver, intentFilter);
        GroupMsgLoader.getInstance().addListener(this);
        PersonalMsgNotifier.getInstance().register(this);
        PublishStateNotifier.getInstance().register(this);
        AppSessionHolder.getInstance().register((ActionListener) this);
    }

    private void unregisterListeners() {
        unregisterReceiver(loginReceiver);
        GroupMsgLoader.getInstance().removeListener(this);
        PersonalMsgNotifier.getInstance().unregister(this);
        PublishStateNotifier.getInstance().unregister(this);
        AppSessionHolder.getInstance().unregister((ActionListener) this);
    }

    /**
     * An existing loader is reused; registerListener is called again on every start.
     */
    private void startGuide() {
        if (guidePresenter == null) {
            guidePresenter = new BannerImageLoader(this);
        }
        guidePresenter.registerListener();
    }

    /**
     * Can be called when no guide exists. Nulling the field lets the next startGuide build a fresh
     * loader.
     */
    private void stopGuide() {
        if (guidePresenter != null) {
            guidePresenter.unregisterListener();
        }
        guidePresenter = null;
    }

    /**
     * Returns true only when startTimes is exactly 1 and the sign-in flag is unset. For example,
     * startTimes 1 and isSignIn false give !(false || false), which is true; startTimes 2 gives
     * false.
     */
    private boolean shouldShowGuide() {
        if (DebugLog.isEnabled()) {
            DebugLog.info("startTimes  : " + BtApp.getDomainStore().getStartTimes() + "  sign : " + BtApp.getDomainStore().isSignIn());
        }
        //仅在首次启动且未标记时展示
        return !(BtApp.getDomainStore().getStartTimes() != 1 || BtApp.getDomainStore().isSignIn());
    }

    @Override
    protected void initData() {
        // The helper reports back through onChanged, which onBackPressed drives via trigger.
        backHandler = new DoubleBackHelper();
        backHandler.setListener(this);
    }

    /**
     * 新推荐信息加载回调
     */
    @Override
    public void onGroupMsgLoaded(GroupMsgPkg pkg) {
        // The badge is left alone while the community tab is showing.
        if (!tabPresenter.isCommunityTabSelected()) {
            tabPresenter.updateCommunityBadge(pkg);
        }
    }

    /**
     * 新消息通知回调
     */
    @Override
    public void onMessage(PersonalMsgPkg pkg) {
        // The badge is left alone while the message tab is showing.
        if (!tabPresenter.isMessageTabSelected()) {
            tabPresenter.updateMessageBadge(pkg);
        }
    }

    /**
     * 发帖状态回调
     */
    @Override
    public void onPublishState(PublishState state) {
        // A null or invalid state leaves pendingRefresh unchanged, so no refresh is queued.
        if (state != null && state.isValid()) {
            pendingRefresh = true;
        }
    }

    /**
     * 双击返回回调
     */
    @Override
    public void onChanged(boolean result) {
        // When result is true, a toast asks for another press. Otherwise the activity finishes,
        // and during daytime night mode is switched off first.
        if (result) {
            showToast(StringIds.press_again_to_exit);
        }
        else {
            if (DayTimeChecker.isDaytime()) {
                AppSessionHolder.getInstance().setNightMode(false);
            }
            finish();
        }
    }

    /**
     * 初始化标题栏
     */
    @Override
    protected void initTitleView() {
        setStatusBarTranslucent(true, false);
    }

    /**
     * 初始化View
     */
    @Override
    protected void initContentView() {
        // The only place tabPresenter is assigned. The activity registers itself as checker, so
        // the intercept methods below can block a tab switch.
        tabPresenter = new MainTabBar(this, findViewById(ViewIds.main_tab_layout));
        tabPresenter.setTabStateChecker(this);
        tabPresenter.updateAvatar(BtApp.getAppSettings().getUser());
    }

    /**
     * 返回Url回调
     */
    @Override
    public void onUrlResolved(String url) {
        // A finishing activity or an empty url skips everything. Otherwise the sign-in dialog is
        // shown with auto-share, and the saved sign-in flag makes shouldShowGuide return false
        // from then on.
        if (isFinishing() || StringUtils.isEmpty(url)) {
            return;
        }
        SignInDialog dialog = new SignInDialog(this, url);
        dialog.setAutoShare(true);
        dialog.setListener(new MainShareListener(this));
        dialog.show();

        BtApp.getDomainStore().saveSignInState(true);

        stopGuide();
    }

    /**
     * 页面内容为当前Tab的Fragment(经本页启动的页面结果交给它)
     */
    @Override
    public Fragment getFragment() {
        // Hands out the current tab's fragment, so results of pages started here reach that
        // fragment.
        return tabPresenter.getCurrentFragment();
    }

    @Override
    protected void onCreateInitNmTheme() {
        AppSessionHolder.getInstance().applyTheme(this);
    }


    /**
     * 是否拦截消息Tab选择
     */
    @Override
    public boolean interceptMessageTab() {
        // Returning true blocks the tab switch and sends a logged-out user to Login instead.
        if (BtApp.getAppSettings().getUser().isLogin()) {
            return false;
        }
        //用户未登录,开启登录Activity
        Login.startLogin(this);
        return true;
    }

    /**
     * 是否拦截交流圈Tab选择
     */
    @Override
    public boolean interceptCommunityTab() {
        // Same rule as the message tab: a logged-out user is sent to Login and the switch is
        // blocked.
        if (BtApp.getAppSettings().getUser().isLogin()) {
            return false;
        }
        //用户未登录,开启登录Activity
        Login.startLogin(this);
        return true;
    }

    /**
     * 情景回调
     */
    @Override
    public void onThemeChanged(int resultCode) {
        // Skipped while finishing. Themed attributes are applied to the activity views and the
        // tab-bar image. The decor view's foreground is set to the night overlay in night mode and
        // cleared otherwise, so switching back removes the overlay.
        if (isFinishing()) {
            return;
        }
        //设置情景皮肤
        CommunityPageData pageData = new CommunityPageData(getExDecorView());
        pageData.setTextColor(ViewIds.main_title_text, AttrRes.text_color_main);
        pageData.setBackground(ViewIds.main_root_layout, AttrRes.bg_main);
        pageData.setBackground(ViewIds.main_tab_container, AttrRes.bg_main);
        pageData.setBackground(ViewIds.main_header_layout, AttrRes.bg_main);
        pageData.setBackground(ViewIds.title_bar, AttrRes.bg_title_bar);
        pageData.setBackground(ViewIds.main_page_layout, AttrRes.bg_main);
        pageData.setBackground(ViewIds.tab_home, AttrRes.tab_item_bg);
        pageData.setBackground(ViewIds.tab_community, AttrRes.tab_item_bg);
        pageData.setBackground(ViewIds.tab_message, AttrRes.tab_item_bg);
        pageData.setBackground(ViewIds.tab_publish, AttrRes.tab_publish_bg);
        pageData.setBackground(ViewIds.tab_line, AttrRes.line_drawable);
        pageData.setBackground(ViewIds.tab_shadow, AttrRes.shadow_drawable);
        pageData.setBackground(ViewIds.title_shadow, AttrRes.shadow_drawable);
        new DialogBuilder(this)
                .setViewBackground(getExDecorView(), AttrRes.bg_main)
                .setBackground(ViewIds.main_content_layout, AttrRes.bg_content)
                .setBackground(ViewIds.title_shadow, AttrRes.shadow_drawable)
                .setBackground(ViewIds.title_line, AttrRes.line_drawable)
                .addPageData(pageData)
                .build().apply(resultCode);
        // The decor view is cast to FrameLayout to reach setForeground.
        FrameLayout deView = (FrameLayout) getWindow().getDecorView();
        int bg = ThemeUtils.getResourceId(getTheme(), AttrRes.tab_bar_bg);
        ImageView tabBg = (ImageView) findViewById(ViewIds.iv_tab_bg);
        tabBg.setImageResource(bg);
        if (AppSessionHolder.getInstance().isNightMode()) {
            deView.setForeground(getResources().getDrawable(DrawableRes.night_foreground));
        }
        else {
            deView.setForeground(null);
        }
    }

    @Override
    public void onBackPressed() {
        // Back presses never reach super; exit happens only through onChanged calling finish.
        backHandler.trigger();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.act_main);
        // handleLauncher runs after setContentView because it dereferences tabPresenter.
        handleLauncher(true, getIntent());
        registerListeners();
        checkUpdate();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterListeners();
        stopGuide();
        // Called after the listeners are removed and the guide is stopped.
        BtApp.initStaticModules();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Passes false so the current tab is kept and the guide is not offered again.
        handleLauncher(false, intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        refreshIfPending();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Sync restarts each time the activity becomes visible, provided the user is logged in.
        startSyncIfLoggedIn();
    }
}
