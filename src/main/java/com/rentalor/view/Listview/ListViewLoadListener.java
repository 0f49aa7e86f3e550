package com.rentalor.view.Listview;

/**
 * XListView的下拉刷新、上拉加载监听
 */
public interface ListViewLoadListener {

    /**
     * 下拉刷新
     *
     * @param isAuto 是否由代码触发(startRefresh), 而非手势下拉
     */
    void onRefresh(boolean isAuto);

    /**
     * 加载更多
     *
     * @return 是否执行了加载更多
     */
    boolean loadMore();

    /**
     * 上次加载失败后, 点击重试加载更多
     *
     * @return 是否执行了加载更多
     */
    boolean loadMoreWithError();

    /**
     * 一次加载更多结束(stopLoadMore)
     */
    void onLoadComplete();
}
