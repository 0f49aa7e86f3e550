package com.rentalor.view.scrolllayout;

import android.view.View;
import android.widget.AbsListView;
import android.widget.ScrollView;

/**
 * 判断当前页的可滚动view是否在顶部, 并把剩余的惯性滑动交给它
 */
public class ScrollableHelper {

    private ScrollableContainer currentContainer;

    public void setCurrentScrollableContainer(ScrollableContainer container) {
        currentContainer = container;
    }

    private View getScrollableView() {
        return currentContainer == null ? null : currentContainer.getScrollableView();
    }

    /**
     * 当前页的可滚动view是否已滚动到顶部
     */
    public boolean isTop() {
        View view = getScrollableView();
        if (view == null) {
            return true;
        }
        if (view instanceof AbsListView) {
            AbsListView listView = (AbsListView) view;
            if (listView.getFirstVisiblePosition() != 0) {
                return false;
            }
            View first = listView.getChildAt(0);
            return first == null || first.getTop() >= listView.getPaddingTop();
        }
        return !view.canScrollVertically(-1);
    }

    /**
     * 按速度继续滚动当前页的可滚动view
     */
    public void fling(int velocityY) {
        View view = getScrollableView();
        if (view instanceof AbsListView) {
            ((AbsListView) view).fling(velocityY);
        } else if (view instanceof ScrollView) {
            ((ScrollView) view).fling(velocityY);
        }
    }
}
