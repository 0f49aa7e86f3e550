/*
 * One tab of a group detail screen, listing the group's posts as a paged list. The tab index comes
 * in as the "position" argument and decides the flag sent to groupInfo. Each response goes from
 * getListData to extractPosts. On the first page of tab 1, extractPosts keeps the response's self
 * posts and mergeSelfPosts slots them into the post list by publish time. When a GroupDetailActFra
 * is attached and already holds that tab's data, loadData replays that data instead of fetching.
 * Click hooks call the base behaviour and then send a tracking event.
 */
package com.valrabex.bt.activity.community;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.rentalor.util.CollectionUtils;
import com.rentalor.util.NumberUtils;
import com.valrabex.bt.activity.community.post.PostBaseListFra;
import com.valrabex.bt.api.CommunityApi;
import com.valrabex.bt.bean.community.GroupDetailJsonResult;
import com.valrabex.bt.bean.community.post.PostInfo;
import com.valrabex.bt.bean.pesonal.Product;
import com.valrabex.lib.result.RequestSpec;

import java.util.Iterator;
import java.util.List;

/**
 * <p>Description: 小分队详情界面 帖子列表fragment</p>
 */
public class GroupDetailActFraPagerFra extends PostBaseListFra {
    /**
     * Tab index, read from the arguments in initAdapter; it stays 0 until then, so
     * buildPageRequest and loadData use tab 0 if they run earlier.
     */
    private int position;
    /**
     * Parent detail fragment, set through setGroupDetailFra; when it is null, loadData always goes
     * to the network.
     */
    private GroupDetailActFra detailFra;
    /**
     * Self posts not yet placed in a page; merged entries are removed, so only leftovers carry
     * over to later pages.
     */
    private List<PostInfo> selfPostList;

    /**
     * The "position" and "groupId" keys stored here are read back by initAdapter and
     * buildPageRequest.
     */
    public static GroupDetailActFraPagerFra newInstance(Context context, int position,String groupId) {
        Bundle args = new Bundle();
        args.putInt("position", position);
        args.putString("groupId", groupId);
        return (GroupDetailActFraPagerFra) Fragment.instantiate(context, GroupDetailActFraPagerFra.class.getName(), args);
    }

    /**
     * For each pending self post, scan the page in order and insert it before the first post with
     * an older publish time, then drop it from selfPostList. Unparseable times count as 0.
     * Example: page times [300, 200, 100] and a self post at 250 gives [300, 250, 200, 100]. If no
     * post on the page is older, the self post stays pending for the next page.
     */
    private void mergeSelfPosts(GroupDetailJsonResult mainResult) {
        if (selfPostList != null) {
            for (Iterator<PostInfo> selfPostInfoListIterator = selfPostList.listIterator(); selfPostInfoListIterator.hasNext();) {
                PostInfo selfPost = selfPostInfoListIterator.next();
                // The size is taken before any insert, but the loop breaks right after inserting,
                // so the grown list is never walked past its old end.
                int postCount = CollectionUtils.size(mainResult.getPost_list());
                for (int index = 0; index < postCount; index++) {
                    PostInfo postInfo = mainResult.getPost_list().get(index);
                    long selfPostTime = NumberUtils.parseLong(selfPost.getPublish_time(), 0l);
                    long postTime = NumberUtils.parseLong(postInfo.getPublish_time(), 0l);
                    if (selfPostTime > postTime) {
                        mainResult.getPost_list().add(index, selfPost);
                        selfPostInfoListIterator.remove();
                        break;
                    }
                }
            }
        }
    }


    @Override
    protected RequestSpec buildPageRequest(int pageNo, int pageSize) {
        String groupId = getArguments().getString("groupId");
        // Tab 0 sends "1" and every other tab sends "0"; pageNo and pageSize pass straight
        // through.
        if(position == 0){
            return new RequestSpec(CommunityApi.groupInfo(pageNo, pageSize, groupId, "1"), GroupDetailJsonResult.class);
        }else{
            return new RequestSpec(CommunityApi.groupInfo(pageNo, pageSize, groupId, "0"), GroupDetailJsonResult.class);
        }
    }

    /**
     * Returns the list the adapter shows. A null response gives null. A non-empty self list with
     * an empty post list is returned as it is. Otherwise the post list is returned, with pending
     * self posts merged into it.
     */
    protected List<?> extractPosts(GroupDetailJsonResult data) {
        // Self posts are captured only on the first page of tab 1; later pages and other tabs
        // merge from whatever is still pending.
        if(getCurrentPage()==0 && position == 1){
            selfPostList = data.getSelf_post_list();
        }
        if (data != null && CollectionUtils.size(data.getSelf_post_list()) > 0) {
            if(CollectionUtils.isEmpty(data.getPost_list())){//如果帖子列表为空
                return data.getSelf_post_list();
            }else {
                //融合自己置顶post
                mergeSelfPosts(data);
            }
        }
        return data != null ? data.getPost_list() : null;
    }

    @Override
    protected void onAuthorClick(int position) {
        super.onAuthorClick(position);
        trackEvent("COMMUNITY_GROUP_DETAIL_POST_USER_AVATAR_CLICK");
    }

    @Override
    protected void onLikeClicked(View v, PostInfo post) {
        super.onLikeClicked(v, post);
        trackEvent("COMMUNITY_GROUP_DETAIL_POST_LIKE_CLICK");
    }

    public void setGroupDetailFra(GroupDetailActFra detailFra) {
        this.detailFra = detailFra;
    }

    @Override
    protected void openCommentPage(PostInfo post) {
        super.openCommentPage(post);
        trackEvent("COMMUNITY_GROUP_DETAIL_POST_COMMENT_CLICK");
    }

    @Override
    public void onProductClick(Product product) {
        super.onProductClick(product);
        trackEvent("COMMUNITY_GROUP_DETAIL_POST_PRODUCT_LINK_CLICK");

    }

    @Override
    public void onTagClick(String tag_id, String name) {
        super.onTagClick(tag_id, name);
        trackEvent("COMMUNITY_GROUP_DETAIL_POST_SUBJECT_CLICK");
    }

    /**
     * The base class hands over an untyped response; anything other than GroupDetailJsonResult
     * fails the cast.
     */
    @Override
    protected List getListData(Object data) {
        return extractPosts((GroupDetailJsonResult) data);
    }

    @Override
    protected void initAdapter() {
        super.initAdapter();
        position = getArguments().getInt("position");
    }


    @Override
    protected void sharePost(PostInfo post) {
        super.sharePost(post);
        trackEvent("COMMUNITY_GROUP_DETAIL_POST_SHARE_CLICK");

    }

    @Override
    protected void openCommentList(PostInfo post) {
        super.openCommentList(post);
        trackEvent("COMMUNITY_GROUP_DETAIL_POST_COMMENT_LIST_CLICK");
    }

    @Override
    protected void initListView() {
        super.initListView();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Pull-to-refresh is turned off for this tab.
        setRefreshEnabled(false);
    }

    @Override
    public boolean loadData(Object... loadParams) {
        boolean loaded = false;
        if(detailFra != null){
            // Ask the parent for data it already holds for this tab before fetching anything.
            GroupDetailHolder holder = detailFra.getPage(position);
            if (holder == null || holder.detail == null) {
                loaded = super.loadData(loadParams);
            }else{
                // With cached detail, show the content, deliver that result and restore the page
                // counter from holder.tabIndex so load-more continues from there; this counts as
                // loaded.
                showContent();
                deliverResult(holder.detail);
                setCurrentPage(holder.tabIndex);
                loaded = true;
            }
        }else{
            loaded = super.loadData(loadParams);
        }
        return loaded;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
