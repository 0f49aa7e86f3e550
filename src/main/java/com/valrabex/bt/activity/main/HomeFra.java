/*
 * Drives the app's home screen: a title bar that fades in as content scrolls, an advert banner, a
 * tabbed pager of topic pages inside a pull-to-refresh scroll layout, and a floating night-mode
 * button. The base class runs the request from buildRequest and passes the result first to
 * onResultLoaded (normalise topics) and then to invalidateContent. invalidateContent fills the
 * banner and the tabs and hands the first page's data to the pager adapter. Pull-down refresh
 * sends its own request under task id 1, and login or logout broadcasts re-run the frame refresh.
 * The float button is shown or hidden from both the session's night-mode flag and the day/night
 * clock.
 */
package com.valrabex.bt.activity.main;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.rentalor.adapter.OnItemViewClickListener;
import com.rentalor.asyncimage.AsyncImageView;
import com.rentalor.view.Listview.XListViewHeader;
import com.rentalor.view.pager.indicator.TabStripIndicator;
import com.rentalor.view.scrolllayout.ScrollableLayout;
import com.valrabex.bt.AttrRes;
import com.valrabex.bt.BtApp;
import com.valrabex.bt.ColorRes;
import com.valrabex.bt.DrawableRes;
import com.valrabex.bt.LayoutIds;
import com.valrabex.bt.ViewIds;
import com.valrabex.bt.activity.aframe.BtHttpFrameVFragment;
import com.valrabex.bt.activity.personal.SignInAct;
import com.valrabex.bt.activity.search.SearchMainAct;
import com.valrabex.bt.activity.setting.Login;
import com.valrabex.bt.adapter.main.HomeTopicListPageAdapter;
import com.valrabex.bt.api.ContentApi;
import com.valrabex.bt.bean.main.HomeAdvertBanner;
import com.valrabex.bt.bean.main.HomeFixBanner;
import com.valrabex.bt.bean.main.HomeResult;
import com.valrabex.bt.bean.main.HomeTopicListCategory;
import com.valrabex.bt.bean.main.HomeTopicPageInfo;
import com.valrabex.bt.callback.Codes;
import com.valrabex.bt.dialog.TextListDialog;
import com.valrabex.bt.helper.BannerRouter;
import com.valrabex.bt.helper.DayTimeChecker;
import com.valrabex.bt.helper.FontManager;
import com.valrabex.bt.helper.HomeResultHelper;
import com.valrabex.bt.helper.LoginState;
import com.valrabex.bt.theme.ActionListener;
import com.valrabex.bt.theme.AppSessionHolder;
import com.valrabex.bt.theme.DialogBuilder;
import com.valrabex.bt.theme.ThemeUtils;

public class HomeFra extends BtHttpFrameVFragment implements ViewPager.OnPageChangeListener,View.OnClickListener,OnItemViewClickListener, com.rentalor.view.scrolllayout.OnScrollListener,com.rentalor.view.scrolllayout.OnRefreshListener, BannerClickCallback, Codes, ActionListener {
	
	/**
	 * Task id used by requestHomeData; handleLoginBroadcast aborts the same id with the literal 1.
	 */
	private final int requestType = 1;
	
	private ViewPager viewPager;
	private HomeTopicListPageAdapter topicAdapter;
	private HomeBannerView bannerView;
	private TabStripIndicator tabIndicator;
	private HomeTitleAlphaView titleAlphaView;
	/**
	 * App open count, sent as a string id with both home requests.
	 */
	private int topicPageId;

    ScrollableLayout scrollLayout;
    
    private ImageView floatButton;

    /**
     * Built with no arguments, so the fragment reads all of its state from app settings, not from
     * a bundle.
     */
    public static HomeFra newInstance(Context context){
    	return (HomeFra) Fragment.instantiate(context, HomeFra.class.getName());
    }
    
    @Override
    protected boolean invalidateContent(Object obj) {
    	return bindHomeResult((HomeResult) obj);
    }
    
    @Override
    protected void onResultLoaded(Object result) {
    	saveHomeResult((HomeResult) result);
    }

    @Override
    protected void initData() {
    	// Must be set before any request is built, because both requestHomeData and buildRequest
    	// send it.
    	topicPageId = BtApp.getAppSettings().getAppOpenCount();
    }

    @Override
    protected void initTitleView() {
    	// The title bar sits over the banner, so its alpha starts at 0 (fully transparent) and
    	// onScroll raises it.
    	setStatusBarTranslucent(true, false);
    	getTitleBar().setBackgroundResource(ColorRes.title_bar_bg);
    	titleAlphaView = new HomeTitleAlphaView(getActivity(), getTitleBar());
    	titleAlphaView.setScrollAlpha(0.0f);
    	
    	ImageView logoEnv = getExDecorView().addCenterImage(DrawableRes.ic_title_logo);
    	logoEnv.setId(ViewIds.title_logo);
    	// The logo only reacts to clicks in debug builds, where a click opens the environment
    	// picker.
    	if(LoginState.DEBUG){
    		logoEnv.setOnClickListener(this);
    	}

    	addTitleLeftImageView(DrawableRes.ic_title_search, (View.OnClickListener) this).setId(ViewIds.title_search);
    	
    	addTitleRightImageView(DrawableRes.ic_title_sign_in, this).setId(ViewIds.title_sign_in);
    }
    
    @Override
    protected void initContentView() {
    	// Order matters: initTabs creates viewPager, and initScrollLayout passes it to
    	// setViewPager, so swapping those two calls would pass null.
    	initBannerView();
    	initTabs();
    	initScrollLayout();
    	initFloatButtonState();
    }
    
    private void initBannerView(){
    	FrameLayout bannerLayout = (FrameLayout) findViewById(ViewIds.fl_banner);
        bannerView = new HomeBannerView(getActivity());
        bannerView.setItemClickCallback(this);
        bannerView.setBannerObserver(this);
        bannerLayout.addView(bannerView.getView());
    }
    
    private void initScrollLayout(){
        scrollLayout = (ScrollableLayout) findViewById(ViewIds.scroll_layout);
        // Offsetting by the title bar height keeps scrolled content from stopping underneath the
        // translucent bar.
        scrollLayout.setTopOffset(getTitleBarHeight());
        scrollLayout.setViewPager(viewPager);
        scrollLayout.setOnScrollListener(this);
        scrollLayout.setOnRefreshListener(this);
        XListViewHeader header = scrollLayout.getHeaderView();
        
        if (header != null) {
        	if(header.getProgressView() != null)
        		FontManager.applyTypeface(header.getHintView());
        	
        	if(header.getProgressView() != null) {
	        	header.getProgressView().setColor(0xffec5252);
	        }
        }
    }
    
    /**
     * initFloatButton ends with the button gone. It is then shown only in daytime with night mode
     * on, or at any time outside daytime. In daytime with night mode off it stays hidden.
     */
    private void initFloatButtonState(){
    	initFloatButton();
    	if (DayTimeChecker.isDaytime()) {
    		if (AppSessionHolder.getInstance().isNightMode()) {
    			updateFloatButton();
    		}
    	}else {
    		updateFloatButton();
    	}
    } 
    
    private void initTabs(){
    	topicAdapter = new HomeTopicListPageAdapter(getActivity(),getChildFragmentManager());
    	// Lets the adapter destroy page fragments, so every data reload rebuilds the pages.
    	topicAdapter.setItemDestroyEnabled(true);
        viewPager = (ViewPager) findViewById(ViewIds.view_pager);
        viewPager.setAdapter(topicAdapter);
        
        tabIndicator = (TabStripIndicator) findViewById(ViewIds.tab_indicator);
        tabIndicator.setTabBold(true);
        tabIndicator.setTypeface(FontManager.getTypeface());
        tabIndicator.setViewPager(viewPager);
        tabIndicator.setOnPageChangeListener(this);
    }

    private void requestHomeData() {
    	// The pull-down request: newest topics, empty second argument, page 0, 10 items, with the
    	// result delivered through HomeResultCallback.
    	executeHttpTask(requestType, ContentApi.topicListNewest(String.valueOf(topicPageId), "", 0, 10), new HomeResultCallback(this, HomeResult.class));
    }

    /**
     * Always returns true. The first page is cached by the first category's id with page 0, but
     * categories are normalised only when topics exist. The pager, the indicator and the
     * scroll-layout container are then all reset to index 0, so the scroll layout drives the list
     * of the freshly built first page.
     */
    protected boolean bindHomeResult(HomeResult result) {
    	bannerView.showResult(result);
    	topicAdapter.clearPageInfos();
    	if(!com.rentalor.util.CollectionUtils.isEmpty(result.getTopic())){//向pager添加第一页
    		result.setCategory_element(HomeResultHelper.prepareCategories(result.getCategory_element()));
			topicAdapter.putPageInfo(result.getCategory_element().get(0).getId(), new HomeTopicPageInfo(result, 0));
    	}
        topicAdapter.setData(result.getCategory_element());
        topicAdapter.notifyDataSetChanged();
        viewPager.setCurrentItem(0);
     	tabIndicator.setCurrentItem(0);
     	tabIndicator.notifyDataSetChanged();
     	tabIndicator.scrollTo(0, 0);
    	scrollLayout.getHelper().setCurrentScrollableContainer(topicAdapter.getFragment(viewPager, 0));
    	return true;
    }
    
    protected void saveHomeResult(HomeResult result) {
    	// Runs before binding, so topics are prepared and marked with local read state before any
    	// page shows them.
    	HomeResultHelper.prepareResult(result);
    	BtApp.getCacheManager().fillLocalRead(result.getTopic());
    }
    
    @Override
    public void onPageScrollStateChanged(int state) {
    	
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

    @Override
    public void onPageSelected(int position) {
      	 // Cancels image loads started for the page being left before the new page's list becomes
      	 // the scroll layout's container.
      	 AsyncImageView.cancelPendingLoads();
         scrollLayout.getHelper().setCurrentScrollableContainer(topicAdapter.getFragment(viewPager, position));
    }

    @Override
    protected com.valrabex.lib.result.RequestSpec buildRequest(Object... params) {
    	// The request the base frame refresh runs: the simple recommend index, page 0, 10 items.
    	com.rentalor.http.request.HttpRequest req = ContentApi.recommendIndexSimple(String.valueOf(topicPageId),0, 10);
        return new com.valrabex.lib.result.RequestSpec(req, HomeResult.class);
    }

	@Override
	public void onClick(View v) {
		if (v.getId() == ViewIds.title_logo) {
			showEnvDialog();
		} else if (v.getId() == ViewIds.title_search) {
			SearchMainAct.start(getActivity());
			trackEvent("CLICK_MAIN_TAB_HOME_SEARCH");
		} else if (v.getId() == ViewIds.title_sign_in) {//签到
			SignInAct.start(getActivity());
			trackEvent("click_Main_CheckIn");
		}
	}

	/** 切换环境 */
	private void showEnvDialog() {
		// Four labels; ServerSwitchListener receives the chosen item and the dialog to close.
		String env[] = { "开发", "test003", "预发布", "线上" };
		final TextListDialog dialog = new TextListDialog(getActivity(), env);
		dialog.setItemClickListener(new ServerSwitchListener(this, dialog));
		dialog.show();
	}

	@Override
	public void onScroll(int current, int scrollY) {
		// The cast to float comes first, so current 120 with scrollY 240 gives an alpha of 0.5
		// rather than integer 0.
		float alpha = (float) current / scrollY ;
		titleAlphaView.setScrollAlpha(alpha);
	}
	
	@Override
	public void onPullDown(boolean isScrolling) {
		// Reloads through requestHomeData (task id 1), not through the frame refresh, and rechecks
		// the float button because the time of day may have changed.
		requestHomeData();
		refreshFloatButton();
	}

	private void handleBannerAction(String type, String extendId, String title) {
		// Banners of type "activity" (case-insensitive) send a logged-out user to login instead of
		// routing. Every other type goes to BannerRouter.
		if ("activity".equalsIgnoreCase(type)&&!BtApp.getAppSettings().getUser().isLogin()) {
			Login.startLogin(getActivity());
		}else {
			BannerRouter.route(getActivity(), type, extendId, title);
		}
	}

	@Override
	public void onBannerClick(String elementKey, HomeFixBanner fixBanner) {
		// A null fixed banner is ignored and not tracked.
		if (fixBanner == null) { return; }
		
		handleBannerAction(fixBanner.getType(), fixBanner.getExtend(), fixBanner.getTitle());
        trackEventWithLabel("MAIN_HOME_HEADER_BANNER_OP_CLICK", elementKey);
	}
	
	@Override
	public void onItemViewClick(int position, View view) {
		// The event label is 1-based: position 0 is tracked as click_banner_1.
		trackEvent("click_banner_" + (position+1));
		HomeAdvertBanner advertBanner = bannerView.getBanner(position);
		if(advertBanner != null){
			handleBannerAction(advertBanner.getType(), advertBanner.getExtend(), advertBanner.getTitle());
		}
	}
	

	@Override
	protected void onRequestFailed(int requestType, String message) {
		super.onRequestFailed(requestType, message);
		// For request type 100001 the stored user is cleared and the logout action is broadcast
		// with an empty msg. registerLoginReceiver also filters that action.
		if(requestType == 100001){
			BtApp.getAppSettings().clearUser();
			Intent intent = new Intent();
			intent.setAction("com.valrabex.bt.logout");
			intent.putExtra("msg", "");
			getActivity().sendBroadcast(intent);
		}
	}

	private BroadcastReceiver loginReceiver = new HomeBroadcastReceiver(this);
	private void registerLoginReceiver() {
		IntentFilter filter = new IntentFilter();
		filter.addAction("com.valrabex.bt.login");
		filter.addAction("com.valrabex.bt.logout");
		getActivity().registerReceiver(loginReceiver, filter);
	}

	/**
	 * Reloads the whole screen. A pull-down request still in flight under id 1 is aborted and the
	 * refresh header is closed, so the indicator does not keep spinning.
	 */
	protected void handleLoginBroadcast(Intent intent) {
		executeFrameRefresh();
		if (isHttpTaskRunning(1)) {
			abortHttpTask(1);
			scrollLayout.onRefreshComplete();
		}
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		setContentView(LayoutIds.fra_home);
		AppSessionHolder.getInstance().register(this);
		registerLoginReceiver();
		executeFrameRefresh();
		requestCheckInStatus();
	}
	
	private void requestCheckInStatus() {
		// Sends device activation (task id 2) only while settings say the device info has not yet
		// been sent.
		if(!BtApp.getAppSettings().isDeviceInfoSended()){
			executeHttpTask(2, ContentApi.activationDevice(), new DeviceActivationCallback(this, String.class)); 
		}
	}

	@Override
	public void onThemeChanged(int navigationColor) {
		// Skipped while the fragment is finishing. Otherwise it repaints backgrounds from theme
		// attributes, resets the float button and takes the tab indicator colour from the current
		// theme.
		if (!isFinishing()) {
			new DialogBuilder(this).setViewBackground(getExDecorView(), AttrRes.homeBackground)
					.setBackground(ViewIds.view_pager, AttrRes.homeBackground).build().apply(navigationColor);
			updateFloatButton();
			if (tabIndicator != null) {
				tabIndicator.setIndicatorColor(ThemeUtils.getColor(getActivity().getTheme(),AttrRes.tabIndicatorColor));
			}
			if (AppSessionHolder.getInstance().isNightMode()) {
				updateFloatButton();
			}
		}
	}
	
	private void refreshFloatButton() {
		// In daytime the button state changes only through theme changes, so only the night case
		// is rechecked here.
		if (!DayTimeChecker.isDaytime()) {
			updateFloatButton();
		}
	}
	
	private void initFloatButton(){
		floatButton = new ImageView(getActivity());
		com.rentalor.util.ViewUtils.showWord(floatButton, "夜间模式");
		updateFloatButton();
		// Added to the decor view, not the content layout, so it floats above the pager at the
		// bottom right, 66dp up and 12dp in.
		floatButton.setOnClickListener(new NightModeToggleListener(this));
		FrameLayout.LayoutParams layoutParams = com.rentalor.util.LayoutFactory.wrapFrameParams();
		layoutParams.gravity = Gravity.BOTTOM | Gravity.RIGHT;
		layoutParams.bottomMargin = com.rentalor.util.DensityUtils.dp2px(66.0f);
		layoutParams.rightMargin = com.rentalor.util.DensityUtils.dp2px(12.0f);
		getExDecorView().addView(floatButton, layoutParams);
		com.rentalor.util.ViewUtils.goneView(floatButton);
	}
	
	final void updateFloatButton() {
		// Night mode on shows the night icon. Night mode off hides the button in daytime and shows
		// the normal icon otherwise.
		if (AppSessionHolder.getInstance().isNightMode()) {
			com.rentalor.util.ViewUtils.showView(floatButton);
			floatButton.setImageResource(DrawableRes.ic_home_float_night);
		}else {
			if (DayTimeChecker.isDaytime()) {
				com.rentalor.util.ViewUtils.goneView(floatButton);
			}else {
				com.rentalor.util.ViewUtils.showView(floatButton);
				floatButton.setImageResource(DrawableRes.ic_home_float);
			}
		}
	}
	
    @Override
    public void onResume() {
    	super.onResume();
    	refreshFloatButton();
    }
    
    @Override
    public void onStart() {
    	super.onStart();
		// Auto-scroll runs only while the fragment is both started and visible, and is stopped
		// again in onStop or when the fragment is hidden.
		if(!isHidden()){
			bannerView.startAutoScroll();
		}
    }
    
    @Override
    public void onStop() {
    	super.onStop();
    	bannerView.stopAutoScroll();
    }
	
	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		if(hidden){
			bannerView.stopAutoScroll();
		}else{
			bannerView.startAutoScroll();
			refreshFloatButton();
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// The receiver is unregistered only if the activity is still attached.
		if (getActivity() != null) {
			getActivity().unregisterReceiver(loginReceiver);
		}
		AppSessionHolder.getInstance().unregister(this);
	}
}
