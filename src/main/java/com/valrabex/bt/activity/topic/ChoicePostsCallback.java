/*
 * Handles the response for a page of posts on a topic fragment's featured tab, writing the results
 * into shared fields of TopicInfoFra. A first-page load replaces relatedPosts and, only the first
 * time, builds two tab switchers: one is added as a list header, and a floating copy is placed in
 * the decor view. Both switchers report tab switches back to the fragment. A load-more page is
 * appended to relatedPosts, and a short page marks the featured tab as exhausted. Unless the
 * fragment is finishing, each handler clears both loading flags and stops the load-more indicator,
 * so the scroll listeners can request again.
 */
package com.valrabex.bt.activity.topic;

import android.widget.FrameLayout;

import com.rentalor.util.CollectionUtils;
import com.rentalor.util.LayoutFactory;
import com.rentalor.util.ViewUtils;
import com.valrabex.bt.bean.community.ChoiceList;
import com.valrabex.bt.view.community.TabSwitchLayout;
import com.valrabex.lib.result.ApiResult;
import com.valrabex.lib.http.HttpCallback;

class ChoicePostsCallback extends HttpCallback {

    final TopicInfoFra fragment;
    /**
     * True when this request fetches a following page, so its rows are appended instead of
     * replacing relatedPosts.
     */
    final boolean loadMore;


    ChoicePostsCallback(TopicInfoFra fragment, Class<ChoiceList> clazz, boolean loadMore) {
        super(clazz);
        this.fragment = fragment;
        this.loadMore = loadMore;
    }


    @Override
    public void onTaskFailed(int code, String reason) {
        // A failure only clears the loading state, which leaves the list ready for another
        // scroll-triggered request.
        if (!fragment.isFinishing()) {
            fragment.productListView.loading = false;
            fragment.postListView.loading = false;
            fragment.postListView.stopLoadMore();
        }
    }


    public void onSuccess(ChoiceList choiceList) {
        if (!fragment.isFinishing()) {
            if (choiceList != null && !CollectionUtils.isEmpty(choiceList.getList())) {
                if (!loadMore) {
                    // 更新Post
                    fragment.relatedPosts = choiceList.getList();

                    // The switchers are built once, so a later first-page load such as a refresh
                    // does not add a second header.
                    if (fragment.recoPager == null) {
                        fragment.recoPager = new TabSwitchLayout(fragment.getActivity());
                        fragment.userPager = new TabSwitchLayout(fragment.getActivity());
                        fragment.recoPager.setTabTexts(new String[] {
                                "精选", "最新"
                        });
                        fragment.userPager.setTabTexts(new String[] {
                                "精选", "最新"
                        });
                        FrameLayout.LayoutParams layoutParams = LayoutFactory.createFrameMatchWrapParams();
                        // The top margin equal to the section height places the floating switcher
                        // just below the decor view's section area.
                        layoutParams.topMargin = fragment.getExDecorView().getSectionHeight();
                        fragment.getExDecorView().addFrameViewWithParams(fragment.userPager.getView(), layoutParams);
                        // The floating copy starts hidden, and PostScrollListener shows it once
                        // the list scrolls past its first item.
                        fragment.userPager.hideView();
                        fragment.postListView.addHeaderView(fragment.recoPager.getView());
                        fragment.recoPager.setSwitchListener(fragment);
                        fragment.userPager.setSwitchListener(fragment);
                    }

                    fragment.postAdapter.setData(choiceList.getList());
                    fragment.postAdapter.notifyDataSetChanged();
                }
                else {
                    // No adapter call is made here; onTaskResponse sets relatedPosts as the
                    // adapter data and notifies it, which is how the appended rows appear.
                    if (fragment.relatedPosts != null) {
                        fragment.relatedPosts.addAll(choiceList.getList());
                    }
                    // For example, if pageSize were 20 and 12 rows came back, then 12 < 20, so the
                    // featured tab stops asking for more pages.
                    if (choiceList.getList().size() < fragment.pageSize) {
                        fragment.recoPager.noMoreChoice = true;
                        fragment.productListView.setNoMoreData(true);
                    }
                }
            }
            else if (choiceList != null) {
                if (fragment.recoPager != null) {
                    fragment.recoPager.noMoreChoice = true;
                }
                fragment.productListView.setNoMoreData(true);
            }

            fragment.productListView.loading = false;
            fragment.postListView.loading = false;
            fragment.postListView.stopLoadMore();
        }
    }


    @Override
    public void onTaskResponse(ApiResult response) {
        if (!fragment.isFinishing()) {
            super.onTaskResponse(response);
            fragment.postAdapter.setData(fragment.relatedPosts);
            // 暂无评论
            if (!loadMore && CollectionUtils.isEmpty(fragment.relatedPosts)) {
                if (fragment.recoHeader.getTabIndex() == 2) {
                    fragment.productListView.showEmptyFooter();
                }
            }
            else if (!loadMore && !CollectionUtils.isEmpty(fragment.relatedPosts)) {
                if (fragment.recoHeader.getTabIndex() == 1) {
                    ViewUtils.hideView(fragment.emptyView);
                }
                // isRefreshing is set only after a first page that has posts.
                fragment.isRefreshing = true;
            }
            fragment.postAdapter.notifyDataSetChanged();

            fragment.productListView.loading = false;
            fragment.postListView.loading = false;
            fragment.postListView.stopLoadMore();
        }
    }


    /**
     * This overload casts to ApiResult and forwards the call, so any other object type throws
     * ClassCastException.
     */
    public void onTaskResponse(Object response) {
        onTaskResponse((ApiResult) response);
    }


    @Override
    public void onTaskResult(Object obj) {
        // The cast matches the ChoiceList class passed to the constructor.
        onSuccess((ChoiceList) obj);
    }
}
