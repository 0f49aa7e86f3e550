package com.valrabex.bt.activity.personal;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.rentalor.util.StringUtils;
import com.rentalor.view.pager.indicator.TabStripIndicator;
import com.rentalor.view.scrolllayout.ScrollableLayout;
import com.valrabex.bt.LayoutIds;
import com.valrabex.bt.ViewIds;
import com.valrabex.bt.activity.aframe.BtHttpFrameVFragment;
import com.valrabex.bt.api.UserApi;
import com.valrabex.bt.bean.pesonal.UserInfo;
import com.valrabex.bt.header.TitleAlphaView;
import com.valrabex.bt.helper.FontManager;
import com.valrabex.lib.result.RequestSpec;

import java.util.ArrayList;
import java.util.List;

/**
 * 他人的个人主页：头部用户信息，下面是发布和喜欢的帖子两个标签页
 */
public class OtherPersonalFra extends BtHttpFrameVFragment<UserInfo>
        implements View.OnClickListener, ViewPager.OnPageChangeListener {

    String userId;

    ScrollableLayout scrollLayout;
    UserHeaderView headerView;
    TabPagerAdapter pagerAdapter;
    ViewPager viewPager;
    private TabStripIndicator tabIndicator;

    /** 标题栏随滚动渐变 */
    TitleAlphaView headerHelper;
    private TextView nicknameView;

    UserInfo userInfo;

    @Override
    protected RequestSpec buildRequest(Object... params) {
        return new RequestSpec(UserApi.likeUserInfo(userId), UserInfo.class);
    }

    /**
     * A null response keeps the previous userInfo and header. The return value tells the base
     * frame whether content was bound.
     */
    @Override
    protected boolean invalidateContent(UserInfo data) {
        if (data != null) {
            userInfo = data;
            headerView.bindUserInfo(data);
            nicknameView.setText(data.getNickname());
        }
        return data != null;
    }

    @Override
    protected void initData() {
        userId = StringUtils.filterNull(getActivity().getIntent().getStringExtra("userId"));
    }

    @Override
    protected void initTitleView() {
        addTitleLeftBackView();
        // The title starts with the nickname from the intent and is replaced by the loaded one in
        // invalidateContent.
        nicknameView = addTitleMiddleTextView(StringUtils.filterNull(getActivity().getIntent().getStringExtra("nickname")));
        FontManager.applyTypeface(nicknameView);
        // Created after the nickname view exists, because that view is passed in and fades with
        // scrolling.
        headerHelper = new TitleAlphaView(getActivity(), getTitleBar(), false, nicknameView);
        setStatusBarTranslucent(true, false);
    }

    @Override
    protected void initContentView() {
        scrollLayout = (ScrollableLayout) findViewById(ViewIds.scrollLayout);
        // Header scrolling stops one title bar height from the top, since the title bar sits over
        // the content when the status bar is translucent.
        scrollLayout.setTopOffset(getTitleBarHeight());
        scrollLayout.setOnScrollListener(new ScrollAlphaListener(this));

        // header
        headerView = new UserHeaderView(getActivity(), false);
        headerView.setRecommendClickListener(this);
        ViewGroup headerContainer = (ViewGroup) findViewById(ViewIds.headerContainer);
        headerContainer.addView(headerView.getView());

        // 发布、喜欢
        pagerAdapter = new TabPagerAdapter(this, getActivity(), getChildFragmentManager());
        viewPager = (ViewPager) findViewById(ViewIds.viewPager);
        viewPager.setAdapter(pagerAdapter);
        scrollLayout.setViewPager(viewPager);
        // Titles are set after the adapter is attached, and the indicator is bound only after
        // that, so it picks up both tabs.
        pagerAdapter.setData(getTabTitles());
        pagerAdapter.notifyDataSetChanged();

        tabIndicator = (TabStripIndicator) findViewById(ViewIds.tabIndicator);
        tabIndicator.setTypeface(FontManager.getTypeface());
        tabIndicator.setShouldExpand(true);
        tabIndicator.setViewPager(viewPager);
        tabIndicator.notifyDataSetChanged();
        tabIndicator.setOnPageChangeListener(this);

        // Tab 0 becomes the scroll container here, because onPageSelected only fires on later page
        // changes.
        scrollLayout.getHelper().setCurrentScrollableContainer(pagerAdapter.getTabFragment(viewPager, 0));
    }

    /**
     * This order fixes the tab indexes: 0 is posts and 1 is likes.
     */
    private List<String> getTabTitles() {
        List<String> titles = new ArrayList<String>(2);
        titles.add("发布");
        titles.add("喜欢");
        return titles;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The layout is set before the first refresh so the content views exist when data arrives.
        setContentView(LayoutIds.fraOtherPersonal);
        executeFrameRefresh();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // headerView is only created in initContentView, so it can still be null here.
        if (headerView != null) {
            headerView.onRelease();
        }
    }

    /**
     * Only the header's recommend view uses this listener, so no view id check is made.
     */
    @Override
    public void onClick(View v) {
        // 被推荐的帖子
        PersonalChoicePostAct.start(getActivity(), userId);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        scrollLayout.getHelper().setCurrentScrollableContainer(pagerAdapter.getTabFragment(viewPager, position));
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
