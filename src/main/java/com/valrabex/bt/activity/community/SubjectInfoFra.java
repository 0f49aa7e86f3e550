/*
 * Shows one subject: a rank card with two tab strips above a paged list of its posts. Posts load
 * through buildPageRequest for the current tabType, and the subject detail loads separately on
 * task slot 2. Each page is stored in a separate cache per tab, "0" in hotPosts and any other
 * value in latestPosts. One tab strip scrolls with the list as a header, and a copy floats in the
 * decor frame, hidden at first. Both strips share one listener. The fragment registers with the
 * shared UserFollowLoader in onActivityCreated and removes itself in onDestroy, so follow changes
 * refresh the rankers in the card.
 */
package com.valrabex.bt.activity.community;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.rentalor.util.Dimens;
import com.rentalor.util.LayoutFactory;
import com.valrabex.bt.DrawableRes;
import com.valrabex.bt.LayoutIds;
import com.valrabex.bt.StringIds;
import com.valrabex.bt.ViewIds;
import com.valrabex.bt.activity.community.post.PostBaseListFra;
import com.valrabex.bt.api.CommunityApi;
import com.valrabex.bt.bean.community.ChoiceList;
import com.valrabex.bt.bean.community.Subject;
import com.valrabex.bt.bean.community.SubjectDetail;
import com.valrabex.bt.bean.community.post.PostInfo;
import com.valrabex.bt.dialog.DialogFactory;
import com.valrabex.bt.dialog.ShareDialog;
import com.valrabex.bt.helper.FontManager;
import com.valrabex.bt.loader.community.FollowUserAttrs;
import com.valrabex.bt.loader.community.FollowUserListener;
import com.valrabex.bt.loader.community.UserFollowLoader;
import com.valrabex.bt.view.community.SubjectRankCard;
import com.valrabex.bt.view.community.TabSwitchLayout;
import com.valrabex.bt.view.community.TabSwitchListener;
import com.valrabex.lib.result.RequestSpec;

import java.util.List;

/**
 * 话题详情
 */
public class SubjectInfoFra extends PostBaseListFra implements FollowUserListener {

    Subject subject;
    /**
     * Tab selector sent with every post request and used to pick the cache. "0" fills hotPosts.
     */
    String tabType = "0";
    int page = 0;
    int lastPage = -1;
    private SubjectRankCard subjectHeader;
    TabSwitchLayout topTabHeader;
    TabSwitchLayout bottomTabBar;
    private ShareDialog shareDialog;
    /**
     * Vertical offsets for the tab strips. topOffset also adds the status bar height when the
     * status bar is not translucent, e.g. 48 + 24 = 72 px.
     */
    private int baseOffset,topOffset;
    /**
     * The header and both tab strips are built only once. The publish button after the guard is
     * inflated and added to the decor on every call.
     */
    final void initSubjectHeader() {
        if (subjectHeader == null) {
            subjectHeader = new SubjectRankCard(getActivity());
            subjectHeader.updateSubject(subject);
            baseOffset = getExDecorView().getSectionHeight();
            topOffset = baseOffset;
            if (!getExDecorView().isTranslucentStatus()) {
                topOffset += Dimens.statusBarHeight;
            }
            bottomTabBar = new TabSwitchLayout(getActivity());
            FrameLayout.LayoutParams params1 = LayoutFactory.createFrameMatchWrapParams();
            // The floating strip is laid over the list and starts hidden; only topTabHeader
            // scrolls with the content.
            getExDecorView().addFrameViewWithParams(bottomTabBar.getView(), params1);
            bottomTabBar.hideView();
            topTabHeader = new TabSwitchLayout(getActivity());
            topTabHeader.setSwitchListener(tabListener);
            bottomTabBar.setSwitchListener(tabListener);
            getXListView().addHeaderView(subjectHeader.getView());
            getXListView().addHeaderView(topTabHeader.getView());
        }

        View view = getActivity().getLayoutInflater().inflate(LayoutIds.subject_publish_button, null);
        view.findViewById(ViewIds.iv_publish).setOnClickListener(new SubjectPublishClickListener(this));
        FrameLayout.LayoutParams params = LayoutFactory.createFrameMatchWrapParams();
        params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        getExDecorView().addFrameViewWithParams(view, params);
    }

    private void loadSubjectDetail() {
        // A null subject still sends a request, with an empty id.
        executeHttpTask(2, CommunityApi.subjectInfo(subject == null ? "" : subject.getId()),
                new SubjectDetailCallback(this, SubjectDetail.class));
    }

    List<PostInfo> hotPosts;
    List<PostInfo> latestPosts;

    // 分享弹窗
    public void showShareDialog() {
        // Built once from the subject's title, description, share link and first picture. Later
        // taps only show it again if it is hidden.
        if (shareDialog == null) {
            shareDialog = DialogFactory.createShareDialog(getActivity(), ShareDialog.TYPE_WEB,
                    new SubjectDialogListener(this));
            String subjectTitle = getString(StringIds.app_name);
            String shareTitle = String.format(getString(StringIds.share_subject_title, subjectTitle),
                    subject.getTitle());
            String shareBody = String.format(getString(StringIds.share_subject_content, subjectTitle),
                    subject.getTitle(), subject.getDescription());
            shareDialog.setReportChannel("5");
            shareDialog.setShareTitle(shareTitle);
            shareDialog.setShareContent(shareBody);
            shareDialog.setShareUrl(subject.getShare_url());
            shareDialog.setShareImageUrl(subject.getPic1());
            shareDialog.setReportUrl(subject.getId());
        }
        if (!shareDialog.isShowing()) {
            shareDialog.show();
        }
    }

    @Override
    protected RequestSpec buildPageRequest(int curPageIndex, int pageSize) {
        // -1 means "no page yet" and is sent as page 0.
        int startPage = curPageIndex == -1 ? 0 : curPageIndex;
        return new RequestSpec(CommunityApi.subjectPosts(startPage, pageSize,
                subject.getId(), tabType, ""), ChoiceList.class);
    }

    /**
     * 话题帖子缓存
     */
    protected List collectChoices(ChoiceList list) {
        // Appends to the current tab's cache only when the cache exists and the current page is
        // past the start page. Otherwise it replaces the cache, e.g. a refresh to page 0 starts
        // fresh. Only the new page is returned to the list.
        if (tabType.equals("0")) {
            if (hotPosts != null && getCurrentPage() > getStartPage()) {
                hotPosts.addAll(list.getList());
            } else {
                hotPosts = list.getList();
            }
        } else if(latestPosts!=null && getCurrentPage() > getStartPage()){
            latestPosts.addAll(list.getList());
        }else{
            latestPosts = list.getList();
        }
        return list.getList();
    }

    @Override
    public void onFollowChanged(FollowUserAttrs followUserAttrs) {
        // Ignored before the header exists or while the screen is finishing.
        if (subjectHeader == null || isFinishing()) {
            return;
        }
        subjectHeader.updateRankerAttention(followUserAttrs);
    }

    @Override
    protected List getListData(Object result) {
        return collectChoices((ChoiceList) result);
    }

    @Override
    protected void initData() {
        super.initData();
        subject = (Subject) getActivity().getIntent().getSerializableExtra("subject");
    }

    @Override
    protected void initViews() {
        FontManager.applyTypeface(addTitleMiddleTextView(""));
        addTitleRightImageView(DrawableRes.ic_title_share, new SubjectShareClickListener(this));
        setRefreshEnabled(true);
    }

    @Override
    protected void initAdapter() {
        super.initAdapter();
        // Logs the tab event, turns off overscroll, then starts the subject detail request.
        trackEvent("click_Community_HotTopicDetail_Lastesttab");
        getXListView().setOverScrollMode(View.OVER_SCROLL_NEVER);
        loadSubjectDetail();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Paired with removeListener in onDestroy so the singleton holds this fragment only while
        // it lives.
        UserFollowLoader.getInstance().addListener(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        UserFollowLoader.getInstance().removeListener(this);
    }

    /**
     * Set when the fragment is constructed, so it already exists when initSubjectHeader hands it
     * to both tab strips.
     */
    private TabSwitchListener tabListener = new SubjectTabListener(this);
    int loadedCount = 0;
    int pendingCount = 0;
    boolean isLoading = false;
}
