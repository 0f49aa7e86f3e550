/*
 * Shows a community square list built from one request to CommunityApi.communityHome(), loaded
 * through the BtHttpFrameXlvFragment base and handed as a SquareJsonResult to a SquareAdapter.
 * Follow changes from GroupFollowLoader are queued in a GroupAttentionList. They are applied to
 * the adapter after each load or append, or when the tab becomes visible, and only for a logged-in
 * user. Then GroupMsgLoader is asked for group dynamics, which come back through onGroupMsgLoaded.
 * Listeners and a broadcast receiver for login and logout actions are registered in
 * onActivityCreated and removed in onDestroy.
 */
package com.valrabex.bt.activity.community;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.rentalor.util.DensityUtils;
import com.rentalor.util.ViewUtils;
import com.valrabex.bt.AttrRes;
import com.valrabex.bt.BtApp;
import com.valrabex.bt.ViewIds;
import com.valrabex.bt.activity.aframe.BtHttpFrameXlvFragment;
import com.valrabex.bt.adapter.community.SquareAdapter;
import com.valrabex.bt.adapter.community.SquareAdapterListener;
import com.valrabex.bt.api.CommunityApi;
import com.valrabex.bt.bean.community.GroupInfo;
import com.valrabex.bt.bean.community.GroupMsgPkg;
import com.valrabex.bt.bean.community.square.SquareItemGroupAtten;
import com.valrabex.bt.bean.community.square.SquareItemGroupRec;
import com.valrabex.bt.bean.community.square.SquareItemOptTagBanner;
import com.valrabex.bt.bean.community.square.SquareJsonResult;
import com.valrabex.bt.helper.BannerRouter;
import com.valrabex.bt.loader.community.GroupAttentionList;
import com.valrabex.bt.loader.community.GroupChangeListener;
import com.valrabex.bt.loader.community.GroupFollowLoader;
import com.valrabex.bt.loader.community.GroupMsgListener;
import com.valrabex.bt.loader.community.GroupMsgLoader;
import com.valrabex.bt.theme.ActionListener;
import com.valrabex.bt.theme.AppSessionHolder;
import com.valrabex.bt.theme.DialogBuilder;
import com.valrabex.bt.theme.item.CommunityPageData;
import com.valrabex.lib.result.RequestSpec;

public class MainTabSquareFra extends BtHttpFrameXlvFragment implements SquareAdapterListener, ActionListener,
        GroupChangeListener, GroupMsgListener {
    /**
     * Queue of follow changes recorded by onGroupChanged; applyAttentionChanges drains it, and
     * refreshOrScrollTop and onTabSelected discard it before reloading.
     */
    private GroupAttentionList attentionList;
    private SquareAdapter adapter;
    private BroadcastReceiver loginReceiver;
    /**
     * Holds a message package handed over before initData has created the adapter; initData passes
     * it on and clears it.
     */
    private GroupMsgPkg pendingMsgPkg;
    // set when the login state changes, forces a full reload on the next tab show
    boolean needRefresh;

    /**
     * The receiver is created once per instance, so registerListeners and unregisterListeners act
     * on the same object.
     */
    public MainTabSquareFra() {
        this.loginReceiver = new SquareLoginReceiver(this);
    }

    /**
     * Stops in-flight message and follow loads and drops queued follow changes. An empty list gets
     * a full load with the loading view; a filled list stops any pull refresh, resets the adapter
     * and jumps to the first row.
     */
    final void refreshOrScrollTop() {
        GroupMsgLoader.getInstance().cancel();
        GroupFollowLoader.getInstance().cancel();
        this.attentionList.clear();
        if (isContentEmpty()) {
            showLoading();
            executeFrameRefresh(new Object[0]);
            return;
        }
        if (isFrameRefreshing()) {
            stopFrameRefresh();
        }
        this.adapter.reset(true);
        getXListView().setSelectionFromTop(0, 0);
    }

    private void applyAttentionChanges() {
        // Queued changes are applied only for a logged-in user; otherwise they stay queued for a
        // later call.
        if (BtApp.getAppSettings().getUser().isLogin()) {
            if (!this.attentionList.isEmpty()) {
                // Removals run before additions, and the list is notified once after both, so one
                // refresh shows the whole batch.
                this.adapter.removeAttenGroups(this.attentionList.getRemovedGroups(), false);
                this.adapter.addAttenGroups(this.attentionList.getAddedGroups(), false);
                this.adapter.notifyDataSetChanged();
                // Clearing after applying keeps the next call from adding or removing the same
                // groups twice.
                this.attentionList.clear();
            }
            // Runs even when nothing was queued, so every finished load or tab show also requests
            // fresh group dynamics.
            GroupMsgLoader.getInstance().loadGroupDynamic();
        }
    }

    private void registerListeners() {
        GroupMsgLoader.getInstance().addListener(this);
        GroupFollowLoader.getInstance().addListener(this);
        AppSessionHolder.getInstance().register(this);
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.valrabex.bt.login");
        filter.addAction("com.valrabex.bt.logout");
        registerReceiver(this.loginReceiver, filter);
    }

    private void unregisterListeners() {
        GroupMsgLoader.getInstance().removeListener(this);
        GroupFollowLoader.getInstance().removeListener(this);
        AppSessionHolder.getInstance().unregister(this);
        unregisterReceiver(this.loginReceiver);
    }

    public static MainTabSquareFra newInstance(Context context) {
        // An empty Bundle is passed, so the fragment always has a non-null arguments object.
        return (MainTabSquareFra) Fragment.instantiate(context, MainTabSquareFra.class.getName(), new Bundle());
    }

    public void onTabSelected() {
        // A pending login-state change forces a full reload; queued follow changes are dropped and
        // the flag is reset so the reload happens only once.
        if (this.needRefresh) {
            showLoading();
            stopFrameRefresh();
            executeFrameRefresh(new Object[0]);
            this.attentionList.clear();
            this.needRefresh = false;
        } else if (!isContentEmpty()) {
            applyAttentionChanges();
        }
    }

    @Override
    public void onMoreGroupsClick() {
        GroupListForRecAct.start(getActivity());
        trackEvent("MAIN_COMMUNITY_SQUARE_GROUP_MORE_CLICK");
    }

    @Override
    public void onRefreshClick() {
        this.adapter.refreshRecGroups();
        trackEvent("MAIN_COMMUNITY_SQUARE_GROUP_REC_REFRESH_CLICK");
    }

    @Override
    protected RequestSpec buildPageRequest(int startPage, int pageSize) {
        return new RequestSpec(CommunityApi.communityHome(), SquareJsonResult.class);
    }

    @Override
    public void onGroupChanged(GroupInfo info) {
        // Callbacks from the shared loaders are ignored once the fragment is finishing.
        if (!isFinishing())
            this.attentionList.record(info);
    }

    @Override
    public void onGroupMsgLoaded(GroupMsgPkg pkg) {
        if (!isFinishing())
            this.adapter.updateGroupMsgs(pkg);
    }

    @Override
    public void onAttentionGroupClick(SquareItemGroupAtten atten) {
        if (atten != null) {
            GroupDetailAct.start(getActivity(), atten.getId());
            trackEvent("MAIN_COMMUNITY_SQUARE_GROUP_ATTEN_CLICK");
        }
    }

    @Override
    public void onRecommendGroupClick(SquareItemGroupRec rec) {
        if (rec != null) {
            GroupDetailAct.start(getActivity(), rec.getId());
            trackEvent("MAIN_COMMUNITY_SQUARE_GROUP_REC_CLICK");
        }
    }

    protected void handleResult(SquareJsonResult result, boolean isCache) {
        // The base class handles the data first, so the adapter holds the new list before queued
        // follow changes are applied to it.
        super.handleLoadedData(result, isCache);
        applyAttentionChanges();
    }

    @Override
    protected void handleLoadedData(Object data, boolean isCache) {
        handleResult((SquareJsonResult) data, isCache);
    }

    @Override
    public void onBannerTagClick(String tabName, SquareItemOptTagBanner banner) {
        if (banner != null) {
            BannerRouter.route(getActivity(), banner.getType(), banner.getExtend(), banner.getTitle());
            trackEventWithLabel("MAIN_COMMUNITY_SQUARE_BANNER_TAB_CONTENT_ITEM_CLICK", tabName);
        }
    }

    protected boolean fillAdapter(SquareJsonResult result) {
        this.adapter.setSquareData(result);
        this.adapter.notifyDataSetChanged();
        // The footer is shown only when the adapter has rows, and the same flag is returned to
        // invalidateContent.
        boolean hasData = !this.adapter.isEmpty();
        getXListView().setFooterEnabled(hasData);
        return hasData;
    }

    @Override
    protected boolean invalidateContent(Object data) {
        return fillAdapter((SquareJsonResult) data);
    }

    @Override
    protected void initData() {
        // Both fields are created here, and most methods use them without a null check, so they
        // need this to have run first.
        this.attentionList = new GroupAttentionList();
        this.adapter = new SquareAdapter();
        this.adapter.setListener(this);
        this.adapter.setGroupMsgs(this.pendingMsgPkg);
        this.pendingMsgPkg = null;
    }

    public void setPendingMsgPkg(GroupMsgPkg pkg) {
        // Once the adapter exists the package is dropped, and later updates reach the adapter
        // through onGroupMsgLoaded.
        if (this.adapter == null) {
            this.pendingMsgPkg = pkg;
        }
    }

    protected void appendResult(SquareJsonResult result) {
        super.appendData(result);
        applyAttentionChanges();
    }

    @Override
    protected RequestSpec buildRequest(Object... params) {
        return buildPageRequest(getStartPage(), getPageSize());
    }

    protected void onReset() {
    }

    @Override
    protected void appendData(Object data) {
        appendResult((SquareJsonResult) data);
    }

    @Override
    protected void initListView() {
        // Paging is off, so the only footer is a fixed 48dp spacer below the last row.
        setLoadMoreEnabled(false);
        getXListView().addFooterView(ViewUtils.createSpaceView(getActivity(), DensityUtils.dp2px(48.0F)));
        getXListView().setAdapter(this.adapter);
    }

    @Override
    public void onThemeChanged(int type) {
        if (!isFinishing()) {
            // Theme attributes are resolved for the list items, then the frame, header, tab,
            // divider and banner views get their backgrounds for the given type.
            CommunityPageData pageData = new CommunityPageData(getXListView());
            pageData.setBackground(ViewIds.itemLayout, AttrRes.itemBg);
            pageData.setTextColor(ViewIds.itemTitle, AttrRes.itemText);
            pageData.setBackground(ViewIds.itemCard, AttrRes.cardBg);
            new DialogBuilder(this).setViewBackground(getFrameView(), AttrRes.pageBg).addPageData(pageData)
                    .setBackground(ViewIds.itemLayout, AttrRes.itemBg).setBackground(ViewIds.headerLayout, AttrRes.pageBg)
                    .setBackground(ViewIds.tabLayout, AttrRes.pageBg).setBackground(ViewIds.dividerLine, AttrRes.dividerBg)
                    .setBackground(ViewIds.bannerLayout, AttrRes.pageBg).build().apply(type);
            // Guarded because a theme change can arrive before initData has created the adapter.
            if (this.adapter != null)
                this.adapter.notifyStyleChanged();
        }
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        // The list view is set up before listeners are registered and the first load starts, so
        // the adapter is attached before results or callbacks arrive.
        setupListView();
        registerListeners();
        loadData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Mirrors the registration in onActivityCreated, so the singletons stop calling back into
        // a destroyed fragment.
        unregisterListeners();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden)
            onTabSelected();
    }

    @Override
    public void onStart() {
        super.onStart();
        // A hidden tab skips this and is refreshed later through onHiddenChanged(false) when it is
        // shown.
        if (!isHidden())
            onTabSelected();
    }
}
