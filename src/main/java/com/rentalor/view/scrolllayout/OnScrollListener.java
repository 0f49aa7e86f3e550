package com.rentalor.view.scrolllayout;

/**
 * ScrollableLayout滚动位置的监听
 */
public interface OnScrollListener {

    /**
     * @param currentY 当前滚动的距离
     * @param maxY     可滚动的最大距离(头部完全收起)
     */
    void onScroll(int currentY, int maxY);
}
