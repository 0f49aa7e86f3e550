/*
 * Shows one tab of the home pager: the topic list for a single category, read from the fragment
 * arguments. buildRequest picks the API from the category type, and every loaded result is
 * prepared and marked with local read state before listing. When the pager hands over a first page
 * through setPageInfo, executeFrameRefresh shows it once instead of requesting it. The fragment
 * exposes its list as the parent scroll layout's scrollable view and repaints itself on theme
 * changes.
 */
package com.valrabex.bt.activity.main;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.valrabex.bt.AttrRes;
import com.valrabex.bt.BtApp;
import com.valrabex.bt.ViewIds;
import com.valrabex.bt.activity.setting.Login;
import com.valrabex.bt.activity.topic.TopicInfoAct;
import com.valrabex.bt.activity.topic.TopicListCoverBaseFra;
import com.valrabex.bt.adapter.main.HomeTopicListAdapter;
import com.valrabex.bt.api.ContentApi;
import com.valrabex.bt.bean.main.HomeBannerSmall;
import com.valrabex.bt.bean.main.HomeResult;
import com.valrabex.bt.bean.main.HomeTopic;
import com.valrabex.bt.bean.main.HomeTopicBanner;
import com.valrabex.bt.bean.main.HomeTopicBannerSmall;
import com.valrabex.bt.bean.main.HomeTopicListCategory;
import com.valrabex.bt.bean.main.HomeTopicPageInfo;
import com.valrabex.bt.bean.topic.TopicInfo;
import com.valrabex.bt.helper.BannerRouter;
import com.valrabex.bt.helper.HomeResultHelper;
import com.valrabex.bt.theme.ActionListener;
import com.valrabex.bt.theme.AppSessionHolder;
import com.valrabex.bt.theme.DialogBuilder;
import com.valrabex.bt.theme.item.CommunityPageData;

import java.util.List;

public class HomeTopicPageFra extends TopicListCoverBaseFra implements com.rentalor.view.scrolllayout.ScrollableContainer,ActionListener{
	
	HomeTopicListAdapter topicAdapter;
	private int pageIndex;
	private HomeTopicListCategory category;
	private int zoneId;
	/**
	 * Pre-fetched first page. Non-null only between setPageInfo and the first executeFrameRefresh
	 * that uses it.
	 */
	private HomeTopicPageInfo pageInfo;
	
	/**
	 * The category travels as a Serializable argument, so it is available again when the fragment
	 * is re-created from its arguments.
	 */
	public static HomeTopicPageFra newInstance(Context context, HomeTopicListCategory category) {
		Bundle bundle = new Bundle();
		bundle.putSerializable("topicListCategory", category);
		return (HomeTopicPageFra) Fragment.instantiate(context, HomeTopicPageFra.class.getName(), bundle);
	}

	@Override
	protected void initData() {
		Bundle bundle = getArguments();
		category = (HomeTopicListCategory) bundle.getSerializable("topicListCategory");
		// A missing category becomes an empty one, so later getType calls do not fail. A null type
		// falls through to the category-list request.
		if (category == null) {
			category = new HomeTopicListCategory();
		}
		zoneId = BtApp.getAppSettings().getAppOpenCount();
	}

	@Override
	protected void initTitleView() {
	}

	@Override
	protected void initContentView() {
		// Pull-to-refresh is disabled here.
		setRefreshEnabled(false);
		// "topic_list" loads a fixed set of ids with no paging, so load-more is turned off only
		// for that type.
		setLoadMoreEnabled(!"topic_list".equals(category.getType()));
		topicAdapter = new HomeTopicListAdapter();
		topicAdapter.setOnItemViewClickListener(this);
		getXListView().addHeaderView(com.rentalor.util.ViewUtils.createSpaceView(getActivity(), com.rentalor.util.DensityUtils.dp2px(47.0f)));
		getXListView().setAdapter(topicAdapter);
	}

   @Override
	protected com.valrabex.lib.result.RequestSpec buildPageRequest(int page, int pageSize) {
	   return buildRequest(page, pageSize);
	}
	
	/**
	 * The category type selects the request: "local_topic_new" uses zoneId, "topic_recommend" the
	 * recommend index, and "topic_scene" the scene list. Any other type, including null, goes by
	 * category extend. Every branch parses into HomeResult, and only "topic_list" ignores page,
	 * pageSize and the last update time.
	 */
	private com.valrabex.lib.result.RequestSpec buildRequest(int page, int pageSize ){
		com.valrabex.lib.result.RequestSpec request = null;
		String type = category.getType();
		if ("local_topic_new".equals(type)) {//最新
			com.rentalor.http.request.HttpRequest req = ContentApi.topicListNewest(String.valueOf(zoneId),getListLastUpdateTime(), page, pageSize);
			request = new com.valrabex.lib.result.RequestSpec(req, HomeResult.class);
		}else if ("topic_recommend".equals(type)) {//推荐
			com.rentalor.http.request.HttpRequest req = ContentApi.recommendIndex(type, getListLastUpdateTime(), page, pageSize);
			request = new com.valrabex.lib.result.RequestSpec(req, HomeResult.class);
		}else if ("topic_list".equals(type)) {//指定topic
			com.rentalor.http.request.HttpRequest req = ContentApi.topicListByIds(category.getExtend());
			request = new com.valrabex.lib.result.RequestSpec(req, HomeResult.class);
		}else if ("topic_scene".equals(type)) {//场景
			com.rentalor.http.request.HttpRequest req = ContentApi.topicList(type, category.getExtend(), getListLastUpdateTime(), page, pageSize);
			request = new com.valrabex.lib.result.RequestSpec(req, HomeResult.class);
		}else {//话题
			com.rentalor.http.request.HttpRequest req = ContentApi.topicListByCategory(category.getExtend(), getListLastUpdateTime(), page, pageSize);
			request = new com.valrabex.lib.result.RequestSpec(req, HomeResult.class);
		}
		return request;
	}

	protected void saveHomeResult(HomeResult result) {
    	HomeResultHelper.prepareResult(result);
    	BtApp.getCacheManager().fillLocalRead(result.getTopic());
    }

	@Override
	protected void onResultLoaded(Object result) {
		saveHomeResult((HomeResult) result);
	}

	protected List<?> getTopicList(HomeResult result) {
		return result.getTopic();
	}

	@Override
	protected List getListData(Object result) {
		return getTopicList((HomeResult) result);
	}

	@Override
	public boolean executeFrameRefresh(Object... params) {
		boolean handled;
		// show the first page handed over by the pager instead of requesting it again
		if (pageInfo != null && pageInfo.data != null && pageInfo.data.getTopic() != null) {
			showContent();
			invalidateContent(pageInfo.data);
			setCurrentPage(pageInfo.page);
			pageInfo = null;
			handled = true;
		} else {
			handled = super.executeFrameRefresh(params);
		}
		return handled;
	}
	
	@Override
	public void onItemViewClick(int position, View v) {
		// Only the first 16 positions are tracked, with 1-based labels: position 0 becomes
		// click_topic_1.
		if (position < 16) {
			trackEvent("click_topic_" + (position + 1));
		}
		HomeTopic topic = getTopicAdapter().getItem(position);
		// Positions with no topic item do nothing.
		if (topic == null) { return; }
		if (topic instanceof HomeTopicBanner){
			HomeTopicBanner banner = (HomeTopicBanner) topic;
			openAction(banner.getType(), banner.getExtend(), banner.getTitle());
			trackEvent("CLICK_MAIN_HOME_TOPIC_ITEM_BANNER");
		} else if (topic instanceof HomeTopicBannerSmall) {
			// For small-banner rows the clicked view's tag holds the index of the small banner
			// inside that row.
			int current = (Integer) v.getTag();
			openSmallBanner((HomeTopicBannerSmall) topic, current);
		} else {//首页话题
			TopicInfoAct.startTopicInfo(getActivity(), topic.getId());
		}
	}
	
	@Override
	public void onTopicRead(TopicInfo topicInfo) {
		super.onTopicRead(topicInfo);
	}
	
	public HomeTopicListAdapter getTopicAdapter() {
		// Every adapter getter below resolves to this one adapter. Calling super avoids recursing
		// into the overridden getTimedTopicListAdapter.
		return (HomeTopicListAdapter) super.getTimedTopicListAdapter();
	}

	@Override
	public HomeTopicListAdapter getTimedTopicListAdapter() {
		return getTopicAdapter();
	}

	@Override
	public HomeTopicListAdapter getTopicListAdapter() {
		return getTopicAdapter();
	}
	
	@Override
	public com.rentalor.adapter.ExAdapter getAdapter() {
		return getTopicAdapter();
	}
	
	@Override
	public View getScrollableView() {
		// The list is what the parent scroll layout scrolls once this page is its current
		// container.
		return getXListView();
	}
	
	@Override
	public void onThemeChanged(int navigationColor) {
		if(!isFinishing()){
			CommunityPageData pageData = new CommunityPageData(getXListView());
			pageData.setTextColor(ViewIds.item_title, AttrRes.itemTextColor);
			new DialogBuilder(this).setViewBackground(getExDecorView(), AttrRes.pageBackground)
			.addPageData(pageData).setBackground(ViewIds.content_root, AttrRes.pageBackground).
			setTextColor(ViewIds.item_title, AttrRes.itemTextColor)
			.build().apply(navigationColor);
			if (topicAdapter != null) {
				// Rebinds the rows so that adapter-drawn items also pick up the new theme colours.
				topicAdapter.notifyDataSetChanged();
			}
		}
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		AppSessionHolder.getInstance().register(this);
		executeFrameRefresh(new Object[0]);
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		AppSessionHolder.getInstance().unregister(this);
	}
	
	@Override 
	public void setInitialSavedState(Fragment.SavedState savedState) { 
		// Saved state is restored only when a page info with fromPage set was given first.
		// Otherwise it is dropped and the page starts fresh, so setPageInfo must be called before
		// this.
		if(pageInfo != null && pageInfo.fromPage) {
		    super.setInitialSavedState(savedState); 
		}
	}
	
	public void setPageInfo(int pageIndex,HomeTopicPageInfo pageInfo) {
		this.pageIndex = pageIndex;
		this.pageInfo = pageInfo;
	}
	
	public int getPageIndex() {
		return pageIndex;
	}
	
	private void openSmallBanner(HomeTopicBannerSmall topic, int current) {
        trackEventWithLabel("CLICK_HOME_SMALL_BANNER", String.valueOf(current));
		// The index comes from the view tag. A null entry at that index is ignored.
		HomeBannerSmall homeBannerSmall = topic.getBannerSmalls().get(current);
		if(homeBannerSmall != null){
			String type = homeBannerSmall.getType();
			openAction(type,homeBannerSmall.getExtend(), homeBannerSmall.getTitle());
			// "signin" is matched case-insensitively, but "goods" only exactly.
			if ("signin".equalsIgnoreCase(type)) {
				trackEvent("click_Main_NewCheckIn");
			}else if ("goods".equals(type)) {
				trackEvent("click_NewGoodThingsList_DigitalTab");
			}
			
		}
	}
	
	private void openAction(String type,String extendId,String title) {
		// Same rule as on the home screen: "activity" banners require login, and everything else
		// is routed by type.
		if ("activity".equalsIgnoreCase(type)&&!BtApp.getAppSettings().getUser().isLogin()) {
			Login.startLogin(getActivity());
		}else {
			BannerRouter.route(getActivity(), type, extendId, title);
		}
	}
	
}
