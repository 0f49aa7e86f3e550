/*
 * Scroll listener for the product list. It fades the page title in as the header scrolls away and
 * shows the floating userHeader once recoHeader is pinned at the top. At the bottom it pages
 * through loadMorePosts. It also passes pull-down offsets to headerView and opens swipeLayout on a
 * long pull-up at the last row.
 */
package com.valrabex.bt.activity.topic;

import android.widget.AbsListView;

import com.rentalor.util.DebugLog;
import com.rentalor.util.DensityUtils;
import com.rentalor.util.ViewUtils;
import com.rentalor.view.exlistview.ExScrollListenerAdapter;

class ProductScrollListener extends ExScrollListenerAdapter {

    final TopicInfoFra fragment;


    ProductScrollListener(TopicInfoFra fragment) {
        this.fragment = fragment;
    }


    @Override
    public void onListScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        super.onListScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);

        if (!fragment.isFinishing()) {
            // 计算透明值

            int distance = -fragment.headerView.getContentView().getTop();
            float range = DensityUtils.dp2px(200.0f);
            // With range R pixels, a distance of R/2 gives alpha 127. Values are not clamped here,
            // so a scroll past R exceeds 255 and a pull-down goes below 0.
            int alpha = (int) ((float) distance / range * 255.0f);
            ((TopicInfoAct) fragment.getActivity()).pageHelper.setTitleAlpha(alpha);

            // 精选标题是否顶在最顶部
            boolean isTop;
            int[] location = ViewUtils.getLocationOnScreen(fragment.recoHeader.getContentView());
            // location[1] is the header's y on screen, and at or above listTopOffset counts as
            // pinned.
            if (location[1] <= fragment.listTopOffset) {
                isTop = true;
            }
            else {
                isTop = false;
            }

            // 最新一栏是否悬浮已经顶部
            if (!fragment.isFirstLoad && isTop) {
                fragment.userHeader.showView();
            }
            else {
                fragment.userHeader.hideView();
            }

            // 拉到底了加载更多
            if (visibleItemCount + firstVisibleItem == totalItemCount) {
                if (!fragment.productListView.loading && fragment.productListView.isLoadMoreEnabled()) {
                    // When no data is left, the indicator is stopped instead of sending a request
                    // that would return nothing.
                    if (fragment.productListView.isNoMoreData()) {
                        fragment.productListView.stopLoadMore();
                    }
                    else {
                        fragment.productListView.startLoadMore();
                        fragment.loadMorePosts();
                    }
                }
            }
        }
    }


    @Override
    public void onPullDown(int scrollY, boolean dragging) {
        if (DebugLog.isEnabled()) {
            DebugLog.debug("scrollY : "+scrollY);
        }


        fragment.headerView.setScrollOffset(scrollY);
    }


    @Override
    public void onPullUp(int distance) {
        // 拉到底部
        if (fragment.productListView.isPullUpEnabled() && distance > DensityUtils.dp2px(50.0f)
                && fragment.productListView.getLastVisiblePosition() == fragment.productListView.getCount() - 1) {
            fragment.swipeLayout.setSwipeEnabled(true);
            fragment.swipeLayout.open(true);
        }
    }
}
