/*
 * Lists topics for one category, fetched newest-first or oldest-first page by page through the
 * inherited paging flow. The category id and ordering flag travel in the arguments Bundle, and
 * initData reads them back into the fields. buildPageRequest then picks the endpoint, and a
 * refresh starts once the activity exists.
 */
package com.valrabex.bt.activity.topic;

import android.os.Bundle;

import com.valrabex.bt.api.ContentApi;
import com.valrabex.bt.bean.topic.TopicListResult;
import com.valrabex.lib.result.RequestSpec;

public final class TopicListForCategorySceneAct$TopicListCategoryFra extends TopicListCoverResultFra {

    private boolean latest;
    private String categoryId;

    public TopicListForCategorySceneAct$TopicListCategoryFra() {

    }

    public TopicListForCategorySceneAct$TopicListCategoryFra(String categoryId, boolean latest) {
        this.latest = latest;
        this.categoryId = categoryId;
        // 重建时由空构造函数创建, 参数从arguments取回
        Bundle args = new Bundle();
        args.putString("categoryId", categoryId);
        args.putBoolean("latest", latest);
        setArguments(args);
    }

    @Override
    protected void initData() {
        // Reading from the arguments covers both constructors, so the fields hold the right values
        // even after recreation.
        categoryId = getArguments().getString("categoryId");
        latest = getArguments().getBoolean("latest");
    }

    @Override
    protected void initTitleView() {

    }

    @Override
    protected void initContentView() {
        super.initContentView();
    }

    @Override
    protected RequestSpec buildPageRequest(int page, int pageLimit) {
        // A page past the start page means loading more, so the last listed update time is sent;
        // the first page sends an empty time.
        boolean isLoadMore = page > getStartPage();
        String lastTime = isLoadMore ? getListLastUpdateTime() : "";
        return latest ? new RequestSpec(ContentApi.topicListNewest(categoryId, lastTime, page, pageLimit), TopicListResult.class) :
                new RequestSpec(ContentApi.topicListOldest(categoryId, lastTime, page, pageLimit), TopicListResult.class);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The refresh runs after the super call, so the parent's setup is finished before the
        // first request.
        executeFrameRefresh();
    }
}
