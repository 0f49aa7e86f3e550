/*
 * Scroll listener for the fragment's post list. Once the tab switchers exist, it shows the
 * floating latest-tab switcher past the first row, but only while isFirstLoad is set. It picks the
 * exhaustion flag of the selected tab and, at the bottom, requests the next page through
 * loadMoreUsers. A release after pulling down more than 50dp at the top re-enables swipeLayout and
 * closes it.
 */
package com.valrabex.bt.activity.topic;

import android.widget.AbsListView;

import com.rentalor.util.DensityUtils;
import com.rentalor.view.exlistview.ExScrollListenerAdapter;

class PostScrollListener extends ExScrollListenerAdapter {

    final TopicInfoFra fragment;


    PostScrollListener(TopicInfoFra fragment) {
        this.fragment = fragment;
    }


    @Override
    public void onListScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        super.onListScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        if (fragment.userPager != null) {
            // 最新一栏是否悬浮已经顶部
            if (firstVisibleItem >= 1) {
                // 第一个Item之外显示悬浮的最新标题
                if (fragment.isFirstLoad) {
                    fragment.userPager.showView();
                }
                else {
                    fragment.userPager.hideView();
                }
            }
            else {
                // 第一个Item位置
                fragment.userPager.hideView();
            }

            // 拉到底了加载更多
            // 判断是精选还是最新
            boolean noMore;
            // Tab 1 reads the featured flag, and any other tab reads the latest flag.
            if (fragment.recoPager.getSelectedTab() == 1) {
                noMore = fragment.recoPager.noMoreChoice;
            }
            else {
                noMore = fragment.recoPager.noMoreLatest;
            }
            // The bottom is reached when the visible rows end at the last row, for example 15 + 5
            // == 20. The loading flag blocks a second request until a callback clears it.
            if (visibleItemCount + firstVisibleItem == totalItemCount && !fragment.postListView.loading && !noMore) {
                if (fragment.postListView.isLoadMoreEnabled()) {
                    fragment.postListView.startLoadMore();
                    fragment.loadMoreUsers();
                }
            }
        }
    }


    @Override
    public void onPullDown(int scrollY, boolean dragging) {

        // 拉到顶部
        if (scrollY > DensityUtils.dp2px(50.0f)) {
            // 第一个Item位置
            if (fragment.postListView.getFirstVisiblePosition() == 0) {
                // Acting only when the finger is lifted keeps the swipe layout from closing
                // mid-drag.
                if (!dragging) {
                    fragment.swipeLayout.setSwipeEnabled(true);
                    fragment.swipeLayout.close(true);
                }
            }
        }
    }
}
