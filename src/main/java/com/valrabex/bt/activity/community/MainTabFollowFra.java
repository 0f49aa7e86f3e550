/*
 * Feed tab of posts from followed users, fetched page by page through myAttentionPosts. In
 * onActivityCreated it registers with the publish-state notifier, the follow loader and the
 * session holder, and onDestroy undoes all three. Publish and follow events set needsRefresh.
 * refreshIfNeeded acts only while the tab is resumed and visible, and onResume and onHiddenChanged
 * call it again, so an event that arrives while the tab is hidden waits until the tab is shown.
 * Each response's recommended users decide whether the header built in initListView is visible,
 * and the header button follows users through followTag. onThemeChanged restyles the post rows and
 * dialog views for the chosen theme.
 */
package com.valrabex.bt.activity.community;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;

import com.valrabex.bt.AttrRes;
import com.valrabex.bt.DrawableRes;
import com.valrabex.bt.LayoutIds;
import com.valrabex.bt.ViewIds;
import com.valrabex.bt.activity.community.post.PostBaseListFra;
import com.valrabex.bt.api.CommunityApi;
import com.valrabex.bt.bean.community.Author;
import com.valrabex.bt.bean.community.post.PostFollowList;
import com.valrabex.bt.dialog.AuthorPickerDialog;
import com.valrabex.bt.listener.publish.PublishState;
import com.valrabex.bt.listener.publish.PublishStateListener;
import com.valrabex.bt.listener.publish.PublishStateNotifier;
import com.valrabex.bt.loader.community.FollowUserAttrs;
import com.valrabex.bt.loader.community.FollowUserListener;
import com.valrabex.bt.loader.community.UserFollowLoader;
import com.valrabex.bt.theme.ActionListener;
import com.valrabex.bt.theme.AppSessionHolder;
import com.valrabex.bt.theme.DialogBuilder;
import com.valrabex.bt.theme.item.CommunityPageData;
import com.rentalor.util.ViewUtils;
import com.rentalor.util.CollectionUtils;
import com.valrabex.lib.result.RequestSpec;

import java.util.List;

/**
 * 类描述：主页-关注
 */
public class MainTabFollowFra extends PostBaseListFra<PostFollowList> implements ActionListener, FollowUserListener,PublishStateListener {

    /**
     * Recommended users from the latest response; when this list is empty, the header stays
     * hidden.
     */
    List<Author> recUsers;
    AuthorPickerDialog authorDialog;
    /**
     * Created in initListView; hideHeader and showHeader rely on these views, so they need that
     * method to have run first.
     */
    private View headerView;
    private ImageView headerImage;


    //是否需要刷新
    private boolean needsRefresh;
    /**
     * A pending refresh runs only while the tab is resumed and not hidden; otherwise the flag
     * stays set for the next onResume or onHiddenChanged. An empty adapter gets a full load;
     * otherwise the list scrolls to the top and a pull refresh starts. The flag is cleared in both
     * cases, even when refreshIfIdle skips because a load is already running.
     */
    private void refreshIfNeeded(){
        //刷新
        if(needsRefresh && isResumed() && !isHidden()){
            //如果adapter为空
            if(getAdapter()!=null && getAdapter().isEmpty()){
                loadData();
            }else{
                //设置到第一个位置
                getXListView().setSelectionFromTop(0, 0);
                refreshIfIdle();
            }
            needsRefresh = false;
        }
    }

    private void registerListeners() {
        PublishStateNotifier.getInstance().register(this);
        UserFollowLoader.getInstance().addListener(this);
        AppSessionHolder.getInstance().register(this);
    }

    private void unregisterListeners() {
        PublishStateNotifier.getInstance().unregister(this);
        UserFollowLoader.getInstance().removeListener(this);
        AppSessionHolder.getInstance().unregister(this);
    }

    private void hideHeader() {
        ViewUtils.hideView(headerView);
        // The drawable is cleared while the header is hidden and set again in showHeader.
        headerImage.setImageDrawable(null);
    }

    private void showHeader() {
        ViewUtils.showView(headerView);
        headerImage.setImageResource(DrawableRes.follow_rec_header);
    }

    public static MainTabFollowFra newInstance(Context context) {
        return (MainTabFollowFra) Fragment.instantiate(context, MainTabFollowFra.class.getName(), new Bundle());
    }

    /**
     * Sends the follow request as task 1; FollowTagCallbackImpl handles the String result.
     */
    void followTag(String ids) {
        executeHttpTask(1, CommunityApi.followUser(ids), new FollowTagCallbackImpl(this,
                String.class));
    }


    /**
     * Starts a pull refresh only when the list exists and neither a refresh nor a load-more is in
     * progress.
     */
    public void refreshIfIdle() {
        if (getXListView() != null && !isFrameRefreshing() && !isLoadingMore()) {
            getXListView().startRefresh(true);

        }
    }

    @Override
    protected RequestSpec buildPageRequest(int pageNo, int pageSize) {
        // The third argument is always an empty string; paging comes from the base class.
        return new RequestSpec(CommunityApi.myAttentionPosts(pageNo, pageSize, ""), PostFollowList.class);
    }

    @Override
    public void onFollowChanged(FollowUserAttrs followUserAttrs) {
        // Events that arrive while the fragment is finishing are dropped.
        if (isFinishing()) {
            return;
        }
        // Any non-null follow change marks the feed stale, and it is refreshed now or when the tab
        // next becomes visible.
        if (followUserAttrs != null) {
            needsRefresh = true;
            refreshIfNeeded();
        }
    }

    @Override
    public void onPublishState(PublishState publishState) {
        if (isFinishing()) {
            return;
        }

        // A publish-state change makes the feed stale in the same way.
        if (publishState != null ) {
            needsRefresh = true;
            refreshIfNeeded();
        }
    }

    @Override
    protected boolean invalidateContent(PostFollowList postFollowList) {
        // The response must be non-null here. The header is switched on or off by rec_users before
        // the base class updates the list.
        recUsers = postFollowList.getRec_users();
        if(CollectionUtils.isEmpty(recUsers)){
            hideHeader();
        }else{
            showHeader();
        }
        return super.invalidateContent(postFollowList);
    }

    @Override
    protected List<?> getListData(PostFollowList postFollowList) {
        // A null response yields a null list rather than an exception.
        return postFollowList != null ? postFollowList.getList() : null;
    }

    @Override
    protected void initListView() {
        super.initListView();
        setRefreshEnabled(true);

        // The header is inflated without a parent and added to the list, then hidden until a
        // response brings recommended users.
        headerView = getActivity().getLayoutInflater().inflate(LayoutIds.follow_header, null);
        headerImage = (ImageView) headerView.findViewById(ViewIds.follow_header_image);
        headerView.findViewById(ViewIds.follow_header_action).setOnClickListener(new FollowTagClickListener(this));
        //添加头部
        getXListView().addHeaderView(headerView);
        //隐藏
        hideHeader();
    }


    /**
     * position picks the theme to apply. Post row parts get backgrounds and text colours from
     * theme attributes, and the dialog's cancel text and confirm layout are themed as well.
     */
    @Override
    public void onThemeChanged(int position) {
        if (isFinishing()) {
            return;
        }
        CommunityPageData communityPageData = new CommunityPageData(getXListView());
        communityPageData.setBackground(ViewIds.post_item_layout, AttrRes.theme_default);
        communityPageData.setBackground(ViewIds.post_header_layout, AttrRes.theme_default);
        communityPageData.setBackground(ViewIds.post_content_layout, AttrRes.theme_default);
        communityPageData.setBackground(ViewIds.post_divider, AttrRes.theme_default);
        communityPageData.setBackground(ViewIds.post_footer_layout, AttrRes.theme_default);
        communityPageData.setBackground(ViewIds.post_follow_layout, AttrRes.theme_default);
        communityPageData.setBackground(ViewIds.post_follow_text, AttrRes.theme_default);
        communityPageData.setBackground(ViewIds.post_follow_icon, AttrRes.theme_default);
        communityPageData.setBackground(ViewIds.post_like_layout, AttrRes.theme_default);
        communityPageData.setBackground(ViewIds.post_like_text, AttrRes.theme_like);
        communityPageData.setBackground(ViewIds.post_comment_layout, AttrRes.theme_default);
        communityPageData.setBackground(ViewIds.post_comment_icon, AttrRes.theme_comment);
        communityPageData.setBackground(ViewIds.post_user_name, AttrRes.theme_user_name);
        communityPageData.setTextColor(ViewIds.post_title_text, AttrRes.theme_content_text);
        communityPageData.setTextColor(ViewIds.post_divider, AttrRes.theme_content_text);
        communityPageData.setTextColor(ViewIds.post_desc_text, AttrRes.theme_content_text);
        communityPageData.setTextColor(ViewIds.post_tag_text, AttrRes.theme_content_text);
        communityPageData.setTextColor(ViewIds.post_time_text, AttrRes.theme_content_text);
        communityPageData.setTextColor(ViewIds.post_info_text, AttrRes.theme_content_text);
        communityPageData.setTextColor(ViewIds.post_product_name, AttrRes.theme_product_text);
        DialogBuilder dialogBuilder = new DialogBuilder(this)
                .setViewBackground(getXListView(), AttrRes.theme_default)
                .addPageData(communityPageData)
                .setTextColor(ViewIds.dialog_cancel_text, AttrRes.theme_dialog_cancel)
                .setBackground(ViewIds.dialog_confirm_layout, AttrRes.theme_dialog_confirm);
        dialogBuilder.build().apply(position);
    }
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Listeners are registered here and removed in onDestroy; each register has a matching
        // unregister.
        registerListeners();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering stops the three singletons from calling back into a destroyed fragment.
        unregisterListeners();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Becoming visible again runs any refresh that was deferred while the tab was hidden.
        refreshIfNeeded();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resuming also runs any refresh that was deferred while the tab was paused.
        refreshIfNeeded();
    }
}
