/*
 * Shows one community group: a header with its details, a two-tab pager of posts inside a
 * scrollable layout, a floating publish button, and share and refresh actions in the title bar.
 * onActivityCreated sets the layout, subscribes to group follow changes, publish-state notices and
 * the login broadcast, then calls loadData. A non-null response reaches invalidateContent, which
 * stores it as tab 0's data, fills the header and builds the pager. groupInfo, set there, is
 * shared by the click, share, follow and publish handlers, and onGroupChanged and onPublishState
 * ignore events until it exists. onDestroy removes all three subscriptions.
 */
package com.valrabex.bt.activity.community;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rentalor.asyncimage.AsyncImageView;
import com.rentalor.util.DensityUtils;
import com.rentalor.util.LayoutFactory;
import com.rentalor.util.ViewUtils;
import com.rentalor.view.pager.indicator.TabStripIndicator;
import com.rentalor.view.scrolllayout.ScrollableLayout;
import com.valrabex.bt.DrawableRes;
import com.valrabex.bt.LayoutIds;
import com.valrabex.bt.ViewIds;
import com.valrabex.bt.activity.aframe.BtHttpFrameVFragment;
import com.valrabex.bt.activity.personal.OtherPersonalAct;
import com.valrabex.bt.activity.setting.Login;
import com.valrabex.bt.api.CommunityApi;
import com.valrabex.bt.bean.community.Author;
import com.valrabex.bt.bean.community.GroupDetailJsonResult;
import com.valrabex.bt.bean.community.GroupInfo;
import com.valrabex.bt.bean.community.GroupInfoDetail;
import com.valrabex.bt.dialog.ShareDialog;
import com.valrabex.bt.dialog.ItemShareDialog;
import com.valrabex.bt.header.TitleAlphaView;
import com.valrabex.bt.helper.FontManager;
import com.valrabex.bt.helper.LoginChecker;
import com.valrabex.bt.loader.community.GroupChangeListener;
import com.valrabex.bt.loader.community.GroupFollowLoader;
import com.valrabex.bt.listener.publish.PublishState;
import com.valrabex.bt.listener.publish.PublishStateListener;
import com.valrabex.bt.listener.publish.PublishStateNotifier;
import com.valrabex.lib.result.RequestSpec;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class GroupDetailActFra extends BtHttpFrameVFragment<GroupDetailJsonResult> implements ViewPager.OnPageChangeListener,
        View.OnClickListener, GroupChangeListener, PublishStateListener {

    /**
     * Builds and binds the group header above the tabs; created in initViews.
     */
    private GroupHeaderView headerHelper;
    private LinearLayout container;
    private ScrollableLayout scrollLayout;
    private ViewPager viewPager;
    private TabStripIndicator tabIndicator;
    /**
     * Per-tab data keyed by tab position, created lazily by putPage; tab 0 is filled from the
     * detail response.
     */
    private HashMap<Integer, GroupDetailHolder> pages;
    private GroupPagerAdapter pagerAdapter;
    private ImageView fab;
    private ItemShareDialog shareDialog;
    /**
     * Registered for the "com.valrabex.bt.login" action in onActivityCreated and unregistered in
     * onDestroy.
     */
    private BroadcastReceiver loginReceiver = new GroupDetailReceiver(this);

    /**
     * Tab 0 lists the most popular posts and tab 1 the newest; onPublishState switches to index 1
     * after a publish.
     */
    private List<String> getTabTitles() {
        List<String> titles = new ArrayList<>(2);
        titles.add("最受欢迎");
        titles.add("最新发布");
        return titles;
    }


    private void initPager() {
        // Called from invalidateContent, so the pager is built only once detail has loaded and is
        // rebuilt on every successful load.
        pagerAdapter = new GroupPagerAdapter(this, getActivity(), getChildFragmentManager());
        pagerAdapter.setData(getTabTitles());
        viewPager.setAdapter(pagerAdapter);
        tabIndicator.setViewPager(viewPager);
    }

    private void addFab() {
        fab = new ImageView(getActivity());
        fab.setImageResource(DrawableRes.publishFab);
        ViewUtils.showWord(fab, "发布");
        fab.setOnClickListener(new GroupPublishClickListener(this));
        ViewUtils.bringToFront(fab);

        FrameLayout.LayoutParams params = LayoutFactory.wrapFrameParams();
        // Anchored bottom-right with 16dp and 12dp margins; showContent brings it to the front
        // again so it stays above the content.
        params.gravity = Gravity.BOTTOM | Gravity.RIGHT;
        params.bottomMargin = DensityUtils.dp2px(16.0F);
        params.rightMargin = DensityUtils.dp2px(12.0F);
        getFrameView().addView(fab, params);
    }

    private void registerLoginReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.valrabex.bt.login");
        getActivity().registerReceiver(loginReceiver, intentFilter);
    }

    @Override
    public void onGroupChanged(GroupInfo groupInfo) {
        // Applied only to the group on screen (matched by equals) after detail has loaded. The
        // follow state and the dynamic attention data are copied into the stored groupInfo before
        // the header is rebound.
        if (!isFinishing() && this.groupInfo != null && this.groupInfo.equals(groupInfo)) {
            this.groupInfo.setAttention_type(groupInfo.getAttention_type());
            this.groupInfo.setDynamicAttentions(groupInfo.getDynamic().getAttentions());
            headerHelper.bindFollowState(groupInfo);
            headerHelper.bindDynamic(groupInfo);
        }
    }

    @Override
    public void onPublishState(PublishState publishState) {
        if (!isFinishing() && publishState != null && groupInfo != null) {
            // Publishing into this group while not following it follows the group automatically.
            // With detail loaded, the view then jumps to tab 1 and reloads it for any publish
            // state.
            if (!groupInfo.isAttention() && groupInfo.getId().equals(publishState.getGroupId())) {
                GroupFollowLoader.getInstance().follow(groupInfo);
            }
            viewPager.setCurrentItem(1);
            pagerAdapter.getPagerFragment(viewPager, 1).loadData();
        }
    }

    public boolean putPage(int position, GroupDetailHolder holder) {
        if (pages == null) {
            pages = new HashMap<>();
        }
        // Always returns true; storing a position that is already present overwrites it.
        pages.put(position, holder);
        return true;
    }

    @Override
    protected boolean invalidateContent(GroupDetailJsonResult valueResult) {
        boolean rs;
        // A null response leaves the screen unchanged and returns false.
        rs = valueResult != null;
        if (rs) {
            GroupDetailHolder holder = new GroupDetailHolder();
            holder.detail = valueResult;
            holder.tabIndex = 0;
            putPage(0, holder);

            groupInfo = valueResult.getInfo();
            headerHelper.bindDynamic(groupInfo);
            headerHelper.bindDetail(groupInfo);
            initPager();
            // The scroll layout starts on tab 0's fragment; onPageSelected moves it when the tab
            // changes.
            scrollLayout.getHelper().setCurrentScrollableContainer(pagerAdapter.getPagerFragment(viewPager, 0));
            titleView.setText(groupInfo.getName());
        }
        return rs;
    }

    /**
     * Set only in invalidateContent; null until the first successful load.
     */
    GroupInfoDetail groupInfo;

    @Override
    protected void initData() {

    }

    public void showShareDialog(GroupInfo groupInfo) {
        // Built once from the group passed on the first call; later calls reopen that same dialog
        // with that content.
        if (shareDialog == null) {
            shareDialog = new ItemShareDialog(getActivity());
            shareDialog.setShareType(ShareDialog.TYPE_WEB);
            shareDialog.setCanceledOnTouchOutside(true);
            shareDialog.setOnCancelListener(new GroupCancelListener(this));
            shareDialog.setShareFrom("8");
            shareDialog.setItemId(groupInfo.getId());
            shareDialog.setShareContent(groupInfo.getDesc());
            shareDialog.setShareUrl(groupInfo.getShare_url());
            shareDialog.setShareTitle(groupInfo.getName());
            shareDialog.setImageUrl(groupInfo.getPic2());
        }

        if (!shareDialog.isShowing()) {
            shareDialog.show();
        }
    }

    @Override
    protected RequestSpec buildRequest(Object... params) {
        // params are ignored; the group comes from the "groupId" argument, requested with the
        // fixed arguments 0, 10 and "1".
        String groupId = getArguments().getString("groupId");
        return new RequestSpec(CommunityApi.groupInfo(0, 10, groupId, "1"), GroupDetailJsonResult.class);
    }

    @Override
    protected void initTitleView() {
        titleView = addTitleMiddleTextView("");
        FontManager.applyTypeface(titleView);
        addTitleRightImageView(DrawableRes.titleShare, new GroupShareClickListener(this));
        addTitleRightImageView(DrawableRes.titleRefresh, new GroupRefreshClickListener(this));
        getTitleBar().setBackgroundResource(DrawableRes.titleBarBackground);
        setStatusBarTranslucent(true, false);
        titleBar = new TitleAlphaView(getActivity(), getTitleBar(), true, titleView);
    }

    private TextView titleView;
    protected TitleAlphaView titleBar;

    public GroupDetailHolder getPage(int position) {
        // Returns null before any page is stored or for a position never stored.
        return pages == null ? null : pages.get(position);
    }

    @Override
    protected void initViews() {
        headerHelper = new GroupHeaderView(getActivity(), true);
        headerHelper.setClickListener(this);
        headerHelper.showView();

        container = (LinearLayout) findViewById(ViewIds.headerContainer);
        container.addView(headerHelper.getView());

        viewPager = (ViewPager) findViewById(ViewIds.groupViewPager);
        tabIndicator = (TabStripIndicator) findViewById(ViewIds.groupTabIndicator);
        tabIndicator.setTabBold(true);
        tabIndicator.setTypeface(FontManager.getTypeface());

        scrollLayout = (ScrollableLayout) findViewById(ViewIds.scrollableLayout);
        scrollLayout.setSnapEnabled(false);
        scrollLayout.setViewPager(viewPager);
        scrollLayout.setTargetView(getContentView());
        scrollLayout.setOnScrollListener(new GroupScrollListener(this));

        // Page changes reach this fragment through the tab strip's listener, so onPageSelected
        // runs whenever the tab switches.
        tabIndicator.setOnPageChangeListener(this);
        addFab();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The layout is set before loadData, whose result is bound into these views.
        setContentView(LayoutIds.fraGroupDetail);
        GroupFollowLoader.getInstance().addListener(this);
        PublishStateNotifier.getInstance().register(this);
        registerLoginReceiver();
        loadData();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == ViewIds.authorAvatar) {
            Author user = this.groupInfo.getAuthor();
            OtherPersonalAct.start(getActivity(), user.getAttrUserId(), user.getNickname(), user.getAvatar());
        } else if (v.getId() == ViewIds.followButton) {
            // Following needs a signed-in user; otherwise the login screen opens and nothing is
            // followed.
            if (LoginChecker.isLoggedIn()) {
                GroupFollowLoader.getInstance().follow(groupInfo);
            } else {
                Login.startLogin(getActivity());
            }
        } else if (v.getId() == ViewIds.attentionUsers) {
            GroupActiverListAct.start(getActivity(), this.groupInfo.getId());
            trackEvent("COMMUNITY_GROUP_DETAIL_ACTIVE_USER_CLICK");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        GroupFollowLoader.getInstance().removeListener(this);
        PublishStateNotifier.getInstance().unregister(this);
        // The receiver is unregistered only while the fragment is still attached to an activity.
        if (getActivity() != null) {
            getActivity().unregisterReceiver(loginReceiver);
        }
    }

    @Override
    public void onPageScrolled(int i, float v, int i2) {

    }

    @Override
    public void onPageSelected(int position) {
        if(position == 0) {
            trackEvent("COMMUNITY_GROUP_DETAIL_TAB_CHOICE_SHOW_COUNT");
        }else {
            trackEvent("COMMUNITY_GROUP_DETAIL_TAB_ALL_SHOW_COUNT");
        }

        // Each tab switch cancels pending image loads and points the scroll layout at the newly
        // selected tab's fragment.
        AsyncImageView.cancelPendingLoads();
        scrollLayout.getHelper().setCurrentScrollableContainer(pagerAdapter.getPagerFragment(viewPager, position));
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    @Override
    protected void showContent() {
        super.showContent();
        ViewUtils.bringToFront(fab);
    }
}
