package com.rentalor.view.scrolllayout;

/**
 * ScrollableLayout下拉刷新的监听, 刷新结束后调用ScrollableLayout.onRefreshComplete
 */
public interface OnRefreshListener {

    /**
     * 下拉超过头部高度松手后回调
     *
     * @param isOnTop 布局是否处于顶部
     */
    void onPullDown(boolean isOnTop);
}
