/*
 * Passes the list view's pull-to-refresh and load-more callbacks on to the owning fragment, but
 * only when the network is available. When offline, a refresh shows a toast and stops the refresh
 * indicator. A plain load-more returns false without a toast, while the error-retry variant shows
 * the toast before returning false.
 */
package com.valrabex.bt.activity.aframe;

import com.rentalor.util.Dimens;
import com.rentalor.view.Listview.ListViewLoadListener;
import com.valrabex.bt.StringIds;

/**
 * Listview加载监听器
 *
 */
class FragmentListListener implements ListViewLoadListener {

    final BtHttpFrameXlvFragment fragment;

    FragmentListListener(BtHttpFrameXlvFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * 下拉刷新回调
     */
    @Override
    public void onRefresh(boolean isAuto) {
        if (Dimens.isNetworkAvailable()) {
            fragment.refresh();
        } else {
            fragment.showToast(StringIds.networkUnavailable);
            // No request starts here, so the refresh indicator has to be stopped by hand or it
            // keeps spinning.
            fragment.listView.stopRefresh();
        }
    }

    /**
     * 上拉加载回调
     *
     * @return 是否执行了加载更多
     */
    @Override
    public boolean loadMore() {
        if (Dimens.isNetworkAvailable()) {
            fragment.loadMore();
            return true;
        }
        // Returning false tells the list view that no load was started.
        return false;
    }

    /**
     * @return 是否执行了加载更多
     */
    @Override
    public boolean loadMoreWithError() {
        if (Dimens.isNetworkAvailable()) {
            fragment.loadMore();
            return true;
        } else {
            fragment.showToast(StringIds.networkUnavailable);
        }
        return false;
    }

    @Override
    public void onLoadComplete() {
    }
}
