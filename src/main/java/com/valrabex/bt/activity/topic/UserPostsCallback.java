package com.valrabex.bt.activity.topic;

import com.rentalor.util.CollectionUtil;
import com.valrabex.bt.bean.community.ChoiceList;
import com.valrabex.lib.http.HttpResponse;
import com.valrabex.lib.http.HttpTaskListener;

class UserPostsCallback extends HttpTaskListener {

    final TopicInfoFra fragment;
    final boolean loadMore;


    UserPostsCallback(TopicInfoFra fragment, Class<ChoiceList> clazz, boolean loadMore) {
        super(clazz);
        this.fragment = fragment;
        this.loadMore = loadMore;
    }


    @Override
    public void onTaskFailed(int code, String reason) {
        fragment.postListView.loading = false;
        fragment.postListView.stopLoadMore();
    }


    public void onSuccess(ChoiceList choiceList) {
        if (choiceList != null && !CollectionUtil.isEmpty(choiceList.getList())) {
            if (fragment.postAdapter.getData() != null) {
                fragment.postAdapter.getData().addAll(choiceList.getList());
            }
            if (CollectionUtil.size(choiceList.getList()) < fragment.pageSize) {
                fragment.recoPager.noMoreLatest = true;
            }
        }
        else if (choiceList != null) {
            fragment.recoPager.noMoreLatest = true;
        }

        fragment.postListView.loading = false;
        fragment.postListView.stopLoadMore();
    }


    @Override
    public void onHttpResponse(HttpResponse response) {
        super.onHttpResponse(response);

        if (!loadMore && CollectionUtil.isEmpty(((ChoiceList) response.getData()).getList())) {
            fragment.postListView.showEmptyFooter();
        }

        fragment.postAdapter.notifyDataSetChanged();

        fragment.postListView.loading = false;
        fragment.postListView.stopLoadMore();
    }


    @Override
    public void onResponse(Object response) {
        onHttpResponse((HttpResponse) response);
    }


    @Override
    public void onTaskResult(Object obj) {
        onSuccess((ChoiceList) obj);
    }
}
