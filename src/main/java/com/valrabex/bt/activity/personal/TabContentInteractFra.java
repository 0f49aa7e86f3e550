/*
 * Lists the posts a user has liked, as a paged tab of the personal page. The isSelf argument picks
 * the endpoint, the footer height and the empty placeholder, and it limits live collect updates
 * from PostCollectNotifier to the user's own page. The adapter is built in initData and must exist
 * before initContentView attaches it. onActivityCreated then registers for collect and theme
 * events and starts the first refresh, and onDestroy unregisters both.
 */
package com.valrabex.bt.activity.personal;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.rentalor.adapter.OnItemViewClickListener;
import com.rentalor.util.DensityUtils;
import com.rentalor.util.ViewUtils;
import com.valrabex.bt.AttrRes;
import com.valrabex.bt.DrawableRes;
import com.valrabex.bt.StringIds;
import com.valrabex.bt.ViewIds;
import com.valrabex.bt.activity.community.PostInfoAct;
import com.valrabex.bt.adapter.feed.PostListAdapter;
import com.valrabex.bt.api.UserApi;
import com.valrabex.bt.bean.community.post.PostInfo;
import com.valrabex.bt.bean.pesonal.LikePost;
import com.valrabex.bt.listener.message.PostCollectNotifier;
import com.valrabex.bt.listener.message.PostListener;
import com.valrabex.bt.theme.ActionListener;
import com.valrabex.bt.theme.AppSessionHolder;
import com.valrabex.bt.theme.DialogBuilder;
import com.valrabex.bt.theme.item.CommunityPageData;
import com.valrabex.lib.result.RequestSpec;

import java.util.List;

/**
 * 个人主页喜欢的帖子片
 */

public class TabContentInteractFra extends TabContentBaseFra implements OnItemViewClickListener, ActionListener, PostListener {

    private PostListAdapter adapter;
    private boolean isSelf;

    /**
     * The arguments carry position, isSelf and userId. Fragment.instantiate sets this bundle as
     * the fragment's arguments, which initData and buildPageRequest read later.
     */
    public static TabContentInteractFra newInstance(Context context, int position, boolean isSelf, String uid) {
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        bundle.putBoolean("isSelf", isSelf);
        bundle.putString("userId", uid);
        return (TabContentInteractFra) Fragment.instantiate(context, TabContentInteractFra.class.getName(), bundle);
    }

    @Override
    protected RequestSpec buildPageRequest(int cursor, int pageSize) {
        // The own page uses myLikePostPage, while another user's page uses myLikePostList with
        // that user's id from the arguments; both responses parse as LikePost.
        return isSelf ? new RequestSpec(UserApi.myLikePostPage(cursor, pageSize), LikePost.class)
                : new RequestSpec(UserApi.myLikePostList(cursor, pageSize, 2, getArguments().getString("userId")), LikePost.class);
    }

    @Override
    protected List getListData(Object responseData) {
        // The raw response is cast to LikePost, so it must match the class given in
        // buildPageRequest.
        return getLikePostList((LikePost) responseData);
    }

    protected List<?> getLikePostList(LikePost likePost) {
        return likePost.getLike_post();
    }

    @Override
    protected void initData() {
        super.initData();
        // A missing isSelf defaults to false, which gives the other-user view.
        isSelf = getArguments().getBoolean("isSelf", false);
        adapter = new PostListAdapter();
        adapter.setOnItemViewClickListener(this);
    }

    @Override
    protected void initContentView() {
        super.initContentView();
        getXListView().setAdapter(adapter);
        // The own page gets a 58 dp spacer under the list, and other users get 8 dp.
        if (isSelf) {
            getXListView().addFooterView(ViewUtils.createSpaceView(getActivity(), DensityUtils.dp2px(58.0F)));
        } else {
            getXListView().addFooterView(ViewUtils.createSpaceView(getActivity(), DensityUtils.dp2px(8.0F)));
        }
    }

    @Override
    public void onPostChanged(PostInfo post) {
        // Skipped once the fragment is finishing, or when viewing someone else's likes, because
        // only the own list tracks collect changes.
        if (!isFinishing() && isSelf) {
            adapter.updateCollect(post);
            applyListBottomMargin();
        }
    }

    @Override
    public void onItemViewClick(int position, View v) {
        PostInfo post = adapter.getItem(position);
        trackEvent("click_CommodityTag");
        // Opens the post details for a result, with request code 1.
        PostInfoAct.startForResult(getActivity(), post.getId(), 1);
    }

    @Override
    public void onThemeChanged(int position) {
        if (!isFinishing()) {
            // Maps list item view ids to theme attributes. apply(position) then restyles the list,
            // the page background and the tip and empty views.
            CommunityPageData communityPageData = new CommunityPageData(getXListView());
            communityPageData.setTextColor(ViewIds.postTitle, AttrRes.textColorPrimary);
            communityPageData.setBackground(ViewIds.itemLayout, AttrRes.itemBackground);
            communityPageData.setBackground(ViewIds.itemFooter, AttrRes.itemBackground);
            new DialogBuilder(this).setViewBackground(getExDecorView(), AttrRes.pageBackground)
                    .addPageData(communityPageData)
                    .setBackground(ViewIds.frameTipView, AttrRes.viewBackground)
                    .setBackground(ViewIds.frameEmptyView, AttrRes.viewBackground)
                    .build().apply(position);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after the base class has registered its receiver. The empty placeholder is set
        // before the first refresh, so an empty result shows the right text.
        setupListView();
        updateTitle();
        PostCollectNotifier.getInstance().register(this);
        AppSessionHolder.getInstance().register(this);
        executeFrameRefresh(new Object[0]);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        PostCollectNotifier.getInstance().unregister(this);
        AppSessionHolder.getInstance().unregister(this);
    }


    private void updateTitle() {
        // The own page shows an icon and the "mine" text, while other users get the text only.
        if (isSelf) {
            setEmptyIcon(DrawableRes.icEmptyList);
            setEmptyText(StringIds.emptyMine);
        } else {
            setEmptyText(StringIds.emptyLikeOther);
        }
    }

    private void applyListBottomMargin()
    {
        if (adapter.getCount() > 0)
        {
            showContent();
        }
        else
        {
            showContent();
        }
    }
}
