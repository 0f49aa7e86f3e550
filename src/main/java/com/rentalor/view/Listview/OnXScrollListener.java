package com.rentalor.view.Listview;

import android.view.View;
import android.widget.AbsListView;

/**
 * XListView的滚动监听, 除列表滚动外, 下拉头部回弹时也会回调onXScrolling
 */
public interface OnXScrollListener extends AbsListView.OnScrollListener {

    /**
     * 头部(下拉刷新)高度变化时回调
     */
    void onXScrolling(View view);
}
