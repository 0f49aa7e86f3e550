package com.valrabex.bt.activity.topic;

import com.rentalor.view.exlistview.ExListView;

/**
 * 推荐好物 加载更多帖子
 */
class RecoLoadMoreListener implements ExListView.OnLoadMoreListener {
    final TopicInfoFra fragment;

    RecoLoadMoreListener(TopicInfoFra fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore() {
        fragment.loadMorePosts();
    }
}
