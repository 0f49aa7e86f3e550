package com.rentalor.view.exlistview;

import android.widget.AbsListView;

/**
 * ExListView滚动、下拉、上拉回调的空实现, 子类按需覆盖
 */
public abstract class ExScrollListenerAdapter {

    /**
     * 列表滚动
     */
    public void onListScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }

    /**
     * 列表在顶部时继续下拉
     *
     * @param scrollY  下拉的距离(px), 松手后回到0
     * @param dragging 手指是否仍在拖动
     */
    public void onPullDown(int scrollY, boolean dragging) {
    }

    /**
     * 列表在底部时继续上拉, 松手时回调
     *
     * @param distance 上拉的距离(px)
     */
    public void onPullUp(int distance) {
    }
}
