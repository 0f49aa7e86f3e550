package com.valrabex.bt.activity.topic;

import com.rentalor.view.exlistview.ExListView;

/**
 * 圈子 加载更多
 */
class UserLoadMoreListener implements ExListView.OnLoadMoreListener {
    final TopicInfoFra fragment;

    UserLoadMoreListener(TopicInfoFra fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore() {
        fragment.loadMoreUsers();
    }
}
