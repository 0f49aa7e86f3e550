/*
 * Handles pages of posts for the latest tab. Rows are appended straight into the adapter's own
 * list, and a short or empty page sets noMoreLatest. An empty first page shows the empty footer.
 * Each handler clears the post list's loading flag and stops the load-more indicator.
 */
package com.valrabex.bt.activity.topic;

import com.rentalor.util.CollectionUtils;
import com.valrabex.bt.bean.community.ChoiceList;
import com.valrabex.lib.result.ApiResult;
import com.valrabex.lib.http.HttpCallback;

class UserPostsCallback extends HttpCallback {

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
        if (choiceList != null && !CollectionUtils.isEmpty(choiceList.getList())) {
            // If the adapter has no list yet, the returned rows are dropped.
            if (fragment.postAdapter.getData() != null) {
                fragment.postAdapter.getData().addAll(choiceList.getList());
            }
            // For example, if pageSize were 20, a page of 7 rows gives 7 < 20, so the latest tab
            // requests no more pages.
            if (CollectionUtils.size(choiceList.getList()) < fragment.pageSize) {
                if (fragment.recoPager != null) fragment.recoPager.noMoreLatest = true;
            }
        }
        else if (choiceList != null) {
            if (fragment.recoPager != null) fragment.recoPager.noMoreLatest = true;
        }

        fragment.postListView.loading = false;
        fragment.postListView.stopLoadMore();
    }


    @Override
    public void onTaskResponse(ApiResult response) {
        super.onTaskResponse(response);

        // The data is cast to ChoiceList, and a first page whose data is null or whose list is
        // empty shows the empty footer.
        if (!loadMore && (response.getData() == null || CollectionUtils.isEmpty(((ChoiceList) response.getData()).getList()))) {
            fragment.postListView.showEmptyFooter();
        }

        fragment.postAdapter.notifyDataSetChanged();

        fragment.postListView.loading = false;
        fragment.postListView.stopLoadMore();
    }


    public void onTaskResponse(Object response) {
        onTaskResponse((ApiResult) response);
    }


    @Override
    public void onTaskResult(Object obj) {
        onSuccess((ChoiceList) obj);
    }
}
