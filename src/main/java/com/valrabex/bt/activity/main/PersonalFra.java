/*
 * Runs the personal-center screen. It loads a UserInfo through the frame base class, binds it to a
 * UserHeaderView and the title nickname, and hosts four tab fragments in a ViewPager inside a
 * ScrollableLayout. Avatar and cover edits come back through onActivityResult and then pass
 * through a chain of callbacks: request an upload token, upload the file with the Qiniu
 * UploadManager, report the result to the server, then update the stored user and the header. The
 * userInfo field, the app-wide User in BtApp settings and AppState.needRefreshPersonal are the
 * state it shares across these steps.
 */
package com.valrabex.bt.activity.main;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.rentalor.http.task.HttpTask;
import com.rentalor.util.DebugLog;
import com.rentalor.util.NumberUtils;
import com.rentalor.util.StringUtils;
import com.rentalor.view.Listview.XListViewHeader;
import com.rentalor.view.pager.indicator.TabStripIndicator;
import com.rentalor.view.scrolllayout.ScrollableLayout;
import com.valrabex.BanTang.bean.User;
import com.valrabex.bt.AttrRes;
import com.valrabex.bt.BtApp;
import com.valrabex.bt.DrawableRes;
import com.valrabex.bt.LayoutIds;
import com.valrabex.bt.ViewIds;
import com.valrabex.bt.activity.aframe.BtHttpFrameVFragment;
import com.valrabex.bt.activity.community.FollowAndFansListAct;
import com.valrabex.bt.activity.community.GroupListForUserAct;
import com.valrabex.bt.activity.personal.PersonalChoicePostAct;
import com.valrabex.bt.activity.personal.UserOrderListAct;
import com.valrabex.bt.activity.web.BrowserActivity;
import com.valrabex.bt.api.UserApi;
import com.valrabex.bt.bean.pesonal.UserInfo;
import com.valrabex.bt.bean.qiniu.QiniuToken;
import com.valrabex.bt.config.AppState;
import com.valrabex.bt.dialog.DialogFactory;
import com.valrabex.bt.dialog.TextListDialog;
import com.valrabex.bt.header.TitleAlphaView;
import com.valrabex.bt.helper.FontManager;
import com.valrabex.bt.helper.LoginChecker;
import com.valrabex.bt.theme.ActionListener;
import com.valrabex.bt.theme.AppSessionHolder;
import com.valrabex.bt.theme.DialogBuilder;
import com.valrabex.bt.theme.ThemeUtils;
import com.valrabex.lib.result.RequestSpec;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 个人中心界面
 *
 */
public class PersonalFra extends BtHttpFrameVFragment<UserInfo>
implements OnClickListener, ActionListener
{
    /**
     * Outer scroll container. Its scroll offset drives the title alpha through
     * ScrollAlphaListener, and its pull gesture goes to PullRefreshListener.
     */
    ScrollableLayout scrollLayout;

    /**
     * Profile header. AvatarUploadCallback also reaches into this field directly to reload the
     * avatar image.
     */
    UserHeaderView headerView;
   
    
    /*************************
     * for fra paging
     **********************************/
    TabPagerAdapter pagerAdapter;
    private TabStripIndicator	tabIndicator;
    ViewPager viewPager;

    /**
     * Created in initTitleView. ScrollAlphaListener sets its alpha, so scroll events rely on
     * initTitleView having run.
     */
    TitleAlphaView titleBar;

    /**
     * Middle title text. It is rewritten on each load, after a nickname edit and inside
     * updateAvatar.
     */
    TextView nicknameView;

    public PersonalFra(){}

    /**
     * 发送用户信息变更广播
     */
    private void sendUserInfoChangedBroadcast() {
        // The intent carries only an action and no extras, so receivers have to read the updated
        // user data themselves.
        Intent i = new Intent();
        i.setAction( "com.valrabex.bt.user.change.info" );
        getActivity().sendBroadcast(i);
    }

    /**
     * 用户登录广播接收者
     */
    private BroadcastReceiver loginReceiver = new PersonalBroadcastReceiver(this);
    
    /** 注册用户登录广播 */
    private void registerLoginReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction( "com.valrabex.bt.login" );

        // Registered on the host activity from onActivityCreated and unregistered in onDestroy, so
        // the two calls must stay paired.
        getActivity().registerReceiver(loginReceiver, intentFilter);
    }
    
    /** 显示dialog */
    final void showProgressDialog() {
        // Reads the dialog icon from the active theme's attribute so the dialog follows the
        // current theme.
        int iconColor = ThemeUtils.getResourceId(getActivity()
    			.getTheme(), AttrRes.dialogIcon);
    	Dialog dialog = DialogFactory.createBlockingDialog(getActivity(), iconColor);
    	dialog.show();
    	// DismissDialogTask closes the dialog after 1000 ms. The no-argument Handler binds to the
    	// calling thread's Looper, so this must be called from a thread that has one, such as the
    	// main thread.
    	new Handler().postDelayed(new DismissDialogTask(this, dialog), 1000L);
    }
    
    @Override
    public void onThemeChanged(int themeId) {
		if (isFinishing()) {
			return;
		}
		
		// Applies themed backgrounds and text colors to the page, the tab bar and the four header
		// counter views in one builder pass, then applies the new theme id.
		new DialogBuilder(this)
				.setViewBackground(getContentView(), AttrRes.pageBackground)
				.setBackground(ViewIds.tabBar, AttrRes.headerBackground)
				.setTextColor(ViewIds.tvOrders, AttrRes.textColorPrimary)
				.setTextColor(ViewIds.tvFollowFans, AttrRes.textColorPrimary)
				.setTextColor(ViewIds.tvPoints, AttrRes.textColorPrimary)
				.setTextColor(ViewIds.tvGroups, AttrRes.textColorPrimary).build()
				.apply(themeId);
		
		// tabIndicator is assigned only in initContentView, so a theme change that arrives before
		// the content is built skips the tab colors.
		if (tabIndicator != null) {
			// 更新标签色
			tabIndicator.setIndicatorColor(ThemeUtils.getColor(
					getActivity().getTheme(), AttrRes.tabIndicatorColor));
			tabIndicator.setTextColor(ThemeUtils.getColor(getActivity().getTheme(),
					AttrRes.textColorPrimary));
			tabIndicator.setSelectedTextColor(ThemeUtils.getColor(getActivity().getTheme(),
				AttrRes.textColorPrimary));
		}
	}

    /** 创建实例 */
    public static PersonalFra newInstance(Context context) {
        // Goes through Fragment.instantiate with an empty Bundle, which uses the public
        // no-argument constructor and gives the fragment an arguments Bundle.
        return (PersonalFra) PersonalFra.instantiate(context, PersonalFra.class.getName(), new Bundle());
    }

    // 头像
    private final int avatarRequestCode = 0x15;
    // 背景墙
    private final int coverRequestCode = 0x16;
    // 昵称
    private final int nicknameRequestCode = 0x02;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        // 修改头像
        if(requestCode == avatarRequestCode && resultCode == Activity.RESULT_OK && data != null){

            // The picker returns the local image path under the "avatarPath" extra. Each branch
            // also requires RESULT_OK and non-null data.
            String avatarPath = data.getStringExtra("avatarPath");


            updateAvatarFromPath( avatarPath );


        }
        // 修改背景
        else if(requestCode == coverRequestCode && resultCode == Activity.RESULT_OK && data != null){

            // The cover branch reads the same "avatarPath" extra key as the avatar branch.
            String coverPath = data.getStringExtra("avatarPath");
            updateCoverFromPath( coverPath );

        }
        // 修改昵称
        else if( requestCode == nicknameRequestCode && resultCode == Activity.RESULT_OK && data != null ){


            // userInfo is set only by invalidateContent. The edited nickname and signature are
            // written into it so that rebinding the header shows them without reloading.
            userInfo.setNickname( data.getStringExtra("nickname") );
            userInfo.setUser_sign( data.getStringExtra("sign") );

            nicknameView.setText( data.getStringExtra("nickname") );

            headerView.bindUserInfo(userInfo);

        }


    }


    /**
     * Reports the uploaded image's pic_sources from the Qiniu token, together with the user's
     * access token, as task id 2. AvatarUploadCallback then handles the JSON reply.
     */
    void uploadAvatar( QiniuToken qiniuToken, String filePath  ){
        executeHttpTask(2, UserApi.avatarCallback(BtApp.getAppSettings().getUser().getAccess_token(),qiniuToken.getPic_sources()), new AvatarUploadCallback(this, String.class, filePath));

    }

    /** 上传头像 */
    void uploadAvatarFile(String resp, String filePath, User user){

        // Parses the token response with fastjson. The token supplies both the storage key and the
        // upload token that UploadManager.put needs.
        try {

            QiniuToken qiniuToken = JSON.parseObject(resp, QiniuToken.class);

            String fileKey = qiniuToken.getKey();
            String tokenStr = qiniuToken.getToken();

            final HashMap<String, String> oauthParams = new HashMap<String, String>();
            // Entries with the "x:" prefix are Qiniu custom upload variables. They carry the
            // user's access token and the client id and secret parameters along with the file.
            oauthParams.put("x:oauth_token", user.getAccess_token());

            oauthParams.put("x:client_id", "YOUR_CLIENT_ID");
            oauthParams.put("x:client_secret", "YOUR_CLIENT_SECRET");

            (new UploadManager(AppState.uploadConfig())).put(filePath,
                    fileKey,
                    tokenStr,
                    new QiniuUploadCompleteListener(this, qiniuToken, filePath),
                    new UploadOptions(oauthParams, null, false, new QiniuProgressListener(this), null)
            );

        } catch (Exception jsonException) {
            // Any parse or upload-setup exception is printed and the chain stops at this step.
            jsonException.printStackTrace();
        }

    }


    /**
     * Cover version of uploadAvatar. It runs as task id 3, sends only the pic_sources without an
     * access token, and hands the reply to CoverUploadCallback.
     */
    void uploadCover( QiniuToken qiniuToken, String filePath  ){
        executeHttpTask(3, UserApi.coverCallback(qiniuToken.getPic_sources()), new CoverUploadCallback(this, String.class, filePath));

    }

    /** 上传背景 */
    void uploadCoverFile(String resp, String filePath, User user){

        // Same steps as uploadAvatarFile, but completion goes to QiniuTokenUploadListener and
        // progress goes to QiniuNoOpProgressListener.
        try {

            QiniuToken qiniuToken = JSON.parseObject(resp, QiniuToken.class);

            String fileKey = qiniuToken.getKey();
            String tokenStr = qiniuToken.getToken();

            final HashMap<String, String> oauthParams = new HashMap<String, String>();
            oauthParams.put("x:oauth_token", user.getAccess_token());

            oauthParams.put("x:client_id", "YOUR_CLIENT_ID");
            oauthParams.put("x:client_secret", "YOUR_CLIENT_SECRET");

            (new UploadManager(AppState.uploadConfig())).put(filePath,
                    fileKey,
                    tokenStr,
                    new QiniuTokenUploadListener(this, qiniuToken, filePath),
                    new UploadOptions(oauthParams, null, false, new QiniuNoOpProgressListener(this), null)
            );

        } catch (Exception jsonException) {
            jsonException.printStackTrace();
        }

    }


    /** 更新头像 */
    void updateAvatar(String avatar){

        // Writes the avatar into the stored app user and saves it back, so later getUser calls see
        // it. It is also called after every successful load, so each load sends the change
        // broadcast.
        User user = BtApp.getAppSettings().getUser();
        user.setAvatar( avatar );

        BtApp.getAppSettings().setUser(user);

        // Also resets the title to the stored user's nickname.
        nicknameView.setText( user.getNickname() );

        sendUserInfoChangedBroadcast();
    }

    /** 更新头像 */
    public void updateAvatarFromPath(String avatarPath){

        // Requests an avatar upload token with the user's access token. The file path and user are
        // carried in AvatarTokenCallback for the upload step.
        User user = BtApp.getAppSettings().getUser();
        executeHttpTask(1, UserApi.avatarToken(user.getAccess_token()), new AvatarTokenCallback(this, String.class, avatarPath, user));

    }

    /** 更新背景 */
    public void updateCoverFromPath(String coverPath){

        User user = BtApp.getAppSettings().getUser();
        // Unlike the avatar request, the cover token request carries no access token.
        // CoverTokenCallback receives the path and the user.
        executeHttpTask(1, UserApi.coverUploadToken(), new CoverTokenCallback(this, String.class, coverPath, user));

    }


    @Override
    protected RequestSpec buildRequest(Object... params) {

        // The params are ignored. It builds the same likeUserInfo("") request that refreshUserInfo
        // sends.
        return new RequestSpec(UserApi.likeUserInfo(""), UserInfo.class);
    }

    //保存用户信息
    UserInfo userInfo;

    @Override
    protected boolean invalidateContent(UserInfo data) {
        // A null result leaves the views and userInfo unchanged, but the pager is still notified
        // and false is returned.
        if (data != null) {
            headerView.bindUserInfo(data);
            nicknameView.setText(data.getNickname());
            // Pushes the server's avatar into the stored settings and broadcasts the change.
            updateAvatar( data.getAvatar() );

            userInfo = data;
        }

        // 刷新数据
        pagerAdapter.notifyDataSetChanged();
        return data != null;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initTitleView() {
        // The left button invites friends and the right button opens settings. Both listeners hold
        // this fragment.
        addTitleLeftImageView(DrawableRes.icInviteFriends,
                new InviteFriendsClickListener(this));
        addTitleRightImageView(DrawableRes.icSetting,
                new SettingClickListener(this));

        // The title starts with the stored user's nickname before any UserInfo has loaded.
        nicknameView = addTitleMiddleTextView(BtApp.getAppSettings().getUser().getNickname());
        FontManager.applyTypeface(nicknameView);
        titleBar = new TitleAlphaView(getActivity(), getTitleBar(), false, nicknameView);
        setStatusBarTranslucent(true, false);
    }

    @Override
    protected void initContentView() {

        scrollLayout = (ScrollableLayout) findViewById(ViewIds.scrollLayout);
        // Offsets the scrollable area by the title bar's height, because the status bar is made
        // translucent and the title bar overlays the content.
        scrollLayout.setTopOffset(getTitleBarHeight());
        scrollLayout.setOnScrollListener(new ScrollAlphaListener(this));
        scrollLayout.setOnRefreshListener(new PullRefreshListener(this));

        // header
        headerView = new UserHeaderView(getActivity(), true);
        ViewGroup headerContainer = (ViewGroup) findViewById(ViewIds.headerContainer);
        headerContainer.addView(headerView.getView());
        headerView.setClickListener(this);

        // adapter
        pagerAdapter = new TabPagerAdapter(this, getActivity(), getChildFragmentManager());
        viewPager = (ViewPager) findViewById(ViewIds.viewPager);
        viewPager.setAdapter(pagerAdapter);
        // Attaching the ViewPager lets the scroll layout hand scrolling to the current tab's
        // content.
        scrollLayout.setViewPager(viewPager);

        //每个tab对应一个fragment
        pagerAdapter.setData(getTabTitles());
        // setData receives the four titles from getTabTitles, one fragment per tab. The adapter is
        // notified before the indicator is bound to the pager.
        pagerAdapter.notifyDataSetChanged();

        // 标题
        tabIndicator = (TabStripIndicator) findViewById(ViewIds.tabIndicator);
        tabIndicator.setTypeface(FontManager.getTypeface());
        tabIndicator.setShouldExpand(true);
        tabIndicator.setViewPager( viewPager );

        // Called after setViewPager so the indicator builds its tabs from the adapter's titles.
        tabIndicator.notifyDataSetChanged();
        tabIndicator.setOnPageChangeListener(new TabPageChangeListener(this ));

        // Sets tab 0's fragment as the initial scroll container, because ViewPager fires no
        // page-selected event for the first page.
        scrollLayout.getHelper().setCurrentScrollableContainer(pagerAdapter.getFragmentAt(viewPager, 0));

        XListViewHeader head = scrollLayout.getHeaderView();

        // Styling is applied only when the pull-refresh header exists.
        if(head != null ){
            if( head.getProgressView() != null ){
                FontManager.applyTypeface(head.getHintView());
            }
            if( head.getProgressView() != null ){
                head.getProgressView().setColor(0xFFEC5252);
            }
        }

    }
    
    @Override
    public void onActivityCreated( Bundle savedInstanceState) {
    	super.onActivityCreated(savedInstanceState);
    	// Shows the loading layout before the first request runs.
    	setContentView( LayoutIds.fraLoading );

        registerLoginReceiver();

        // Registers for theme changes so onThemeChanged runs. onDestroy undoes this.
        AppSessionHolder.getInstance().register(this);
        executeFrameRefresh();
    }

    @Override
    public void onResume() {
        super.onResume();

        // onResume and onHiddenChanged(false) both go through refreshOnResume, so returning to the
        // activity or switching back to this tab reloads whenever the flag is set.
        refreshOnResume();
    }
    
    @Override
    public void onHiddenChanged(boolean hidden) {
    	super.onHiddenChanged(hidden);
    	if( !hidden ) {//不隐藏，可见
    		refreshOnResume();
    	}
    }
    
    /** refresh on resume */
    private void refreshOnResume(){
        // The flag is cleared right after the reload is triggered, so repeated resumes refresh
        // only once each time the flag is set.
        if( AppState.needRefreshPersonal ){

			if (DebugLog.isEnabled()) {
				DebugLog.debug("resume refresh");
			}
            executeFrameRefresh();

            AppState.needRefreshPersonal = false;
        }
    }

    @Override
    public void onDestroy(){
        super.onDestroy();
        // When getActivity is null here, the receiver is not unregistered.
        if( getActivity() != null ) {
            getActivity().unregisterReceiver(loginReceiver);
        }
        AppSessionHolder.getInstance().unregister(this);
    }

    /** 重新请求用户信息 */
    final void refreshUserInfo() {
        // Sends a standalone HttpTask outside the frame's request cycle, and UserInfoCallback
        // receives the result.
        if (!isFinishing()) {
            HttpTask task = new HttpTask(UserApi.likeUserInfo(""));
            task.setListener(new UserInfoCallback(this, UserInfo.class));
            task.execute();
        }
    }

    @Override
    public void onClick(View v) {
        // userId comes from the stored app user, while the follow and fan counts and the post
        // owner come from the loaded userInfo.
        String userId = BtApp.getAppSettings().getUser().getUser_id();

        if (v.getId() == ViewIds.tvOrders) {
            UserOrderListAct.launch(getActivity());
        } else if (v.getId() == ViewIds.tvFollowFans) {
            // The counts arrive as strings and are parsed with 0 as the default.
            int attentions = NumberUtils.parseInt(userInfo.getAttentions(), 0);
            int fans = NumberUtils.parseInt(userInfo.getFans(), 0);
            FollowAndFansListAct.start(getActivity(), userId, attentions, fans);
        } else if (v.getId() == ViewIds.tvPoints) {
            // The points store opens only for a logged-in user, with a non-empty store URL and an
            // attached activity.
            if (LoginChecker.isLoggedIn() && !StringUtils.isEmpty(BtApp.getDomainStore().getPointStoreUrl()) && getActivity() != null) {
                BrowserActivity.startActivity(getActivity(), BtApp.getDomainStore().getPointStoreUrl(), "积分商城");
            }
        } else if (v.getId() == ViewIds.tvGroups) {
            GroupListForUserAct.start(getActivity(), userId);
        } else if (v.getId() == ViewIds.llAchievement) {
            // The badge page needs a loaded userInfo with a badge URL, but the click is tracked
            // either way.
            if (userInfo != null && !StringUtils.isEmpty(userInfo.getBadge_url())) {
                BrowserActivity.startActivity(getActivity(), userInfo.getBadge_url(), "");
            }
            trackEvent("CLICK_MAIN_PERSONAL_CENTER_ACHIEVEMENT");
        } else if (v.getId() == ViewIds.llChoicePost) {
            PersonalChoicePostAct.start(getActivity(), userInfo.getUser_id());
        } else if (v.getId() == ViewIds.ivCover) {
            // Tapping the cover opens the edit menu.
            showEditMenu();
        }
    }

    ///////////////////// paging
    /** 标题栏 */
    private List<String> getTabTitles() {

        // The list order sets each tab fragment's page index, with 0 being the first title.
        List<String> titles = new ArrayList<String>( 4);

        titles.add("单品");
        titles.add("清单");
        titles.add("互动");
        titles.add("发布");

        return titles;
    }

	private void showEditMenu() {

		// The menu has four items: change avatar, change nickname and signature, change cover, and
		// cancel. EditMenuClickListener receives each tap along with the dialog.
		String editMenu[] = {"修改头像", "修改昵称和个性签名", "修改背景", "取消"};
        
        TextListDialog menuDialog = DialogFactory
                .createChoiceDialog( getActivity(), editMenu);
            menuDialog.setItemClickListener(new EditMenuClickListener(this,
                menuDialog));

	}
}
