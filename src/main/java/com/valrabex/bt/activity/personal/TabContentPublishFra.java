/*
 * Shows the posts a user has published, as a grid inside the personal-page list. isSelf selects
 * the endpoint, whether a footer spacer is added and which empty text appears. The class overrides
 * the base class's delete-broadcast hook to drop a removed post from the grid. It follows app
 * theme changes through AppSessionHolder, registered in onActivityCreated and unregistered in
 * onDestroy.
 */
package com.valrabex.bt.activity.personal;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.rentalor.util.CollectionUtils;
import com.rentalor.util.DensityUtils;
import com.rentalor.util.ViewUtils;
import com.valrabex.bt.AttrRes;
import com.valrabex.bt.DrawableRes;
import com.valrabex.bt.StringIds;
import com.valrabex.bt.ViewIds;
import com.valrabex.bt.activity.community.PostInfoAct;
import com.valrabex.bt.adapter.feed.PostClickListener;
import com.valrabex.bt.adapter.feed.PostGridAdapter;
import com.valrabex.bt.api.UserApi;
import com.valrabex.bt.bean.community.post.PostInfo;
import com.valrabex.bt.bean.pesonal.PublishPost;
import com.valrabex.bt.theme.ActionListener;
import com.valrabex.bt.theme.AppSessionHolder;
import com.valrabex.bt.theme.DialogBuilder;
import com.valrabex.bt.theme.item.CommunityPageData;
import com.valrabex.lib.result.RequestSpec;

import java.util.List;

/**
 * 个人主页发布的帖子片
 */
public class TabContentPublishFra extends TabContentBaseFra implements PostClickListener, ActionListener {

    private PostGridAdapter adapter;
    private boolean isSelf;

    public static TabContentPublishFra newInstance(Context context, int position, boolean isSelf, String uid) {
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        bundle.putBoolean("isSelf", isSelf);
        bundle.putString("userId", uid);
        return (TabContentPublishFra) Fragment.instantiate(context, TabContentPublishFra.class.getName(), bundle);
    }

    @Override
    protected RequestSpec buildPageRequest(int cursor, int pageSize) {
        // Other users' posts go through myPostList with their id from the arguments, and both
        // branches parse as PublishPost.
        return isSelf ? new RequestSpec(UserApi.myCommunityPostList(cursor, pageSize), PublishPost.class)
                : new RequestSpec(UserApi.myPostList(cursor, pageSize, 2, getArguments().getString("userId"), "0"),
                PublishPost.class);
    }

    @Override
    protected List getListData(Object responseData) {
        // Extracts the post list from the PublishPost response, which must match the class in
        // buildPageRequest.
        return getPublishPostList((PublishPost) responseData);
    }

    protected List<?> getPublishPostList(PublishPost hotPost) {
        return hotPost.getList();
    }

    @Override
    protected void initData() {
        // isSelf is read here so that buildPageRequest and initContentView see the value, and a
        // missing key yields false.
        isSelf = getArguments().getBoolean("isSelf");
        adapter = new PostGridAdapter();
        adapter.setListener(this);
    }

    @Override
    public void onPostClick(PostInfo post) {
        PostInfoAct.startForResult(getActivity(), post.getId(), 1);
        trackEvent("click_CommodityTag");
    }

    @Override
    protected void initContentView() {
        super.initContentView();
        getXListView().setAdapter(adapter);
        if (isSelf) {
            // Only the own page gets a 48 dp spacer below the grid.
            getXListView().addFooterView(ViewUtils.createSpaceView(getActivity(), DensityUtils.dp2px(48.0F)));
        }
    }

    @Override
    public void onThemeChanged(int position) {
        if (!isFinishing()) {
            CommunityPageData communityPageData = new CommunityPageData(getXListView());
            communityPageData.setBackground(ViewIds.gridItemLeft, AttrRes.itemBackground);
            communityPageData.setBackground(ViewIds.gridItemMiddle, AttrRes.itemBackground);
            communityPageData.setBackground(ViewIds.gridItemRight, AttrRes.itemBackground);
            new DialogBuilder(this).setViewBackground(getExDecorView(), AttrRes.pageBackground).addPageData(communityPageData).build().apply(position);
        }
    }

    @Override
    protected void onPostRemoved(PostInfo post) {
        // Finds the first item whose id equals the removed post's id, deletes it from the
        // adapter's backing list, then redraws. For example, ids [a, b, c] with b removed leave
        // [a, c]; if no id matches, the list is unchanged but still redrawn.
        if (adapter == null || CollectionUtils.size(adapter.getData()) > 0) {
            for (int i = 0; i < adapter.getCount(); i++) {
                PostInfo postInfo = adapter.getItem(i);
                // Each listed post's getId() must be non-null, because equals is called on it.
                if (postInfo.getId().equals(post.getId())) {
                    adapter.getData().remove(i);
                    break;
                }
            }
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        AppSessionHolder.getInstance().register(this);
        setupListView();
        // Despite its name, this only sets the empty-state icon and text, and it runs before the
        // first refresh so that an empty result uses them.
        applyListBottomMargin();
        executeFrameRefresh(new Object[0]);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AppSessionHolder.getInstance().unregister(this);
    }

    private void applyListBottomMargin() {
        if(isSelf)
        {
            setEmptyIcon(DrawableRes.icEmptyList);
            setEmptyText(StringIds.emptyPublishMine);
        }
        else
        {
            setEmptyText(StringIds.emptyPublishOther);
        }
    }
}
