/*
 * One page of the category topic screen. It lists the topics of categoryId, newest or oldest first
 * depending on latest, and starts loading once its activity is created.
 */
package com.valrabex.bt.activity.topic;

import android.os.Bundle;

import com.valrabex.bt.api.ContentApi;
import com.valrabex.bt.bean.topic.TopicListResult;
import com.valrabex.lib.result.RequestSpec;

public final class TopicListForCategorySceneAct$TopicListCategoryFra extends TopicListCoverResultFra {

    private boolean latest;
    private String categoryId;

    /**
     * The no-argument constructor leaves categoryId null and latest false; only the two-argument
     * form sets them.
     */
    public TopicListForCategorySceneAct$TopicListCategoryFra() {

    }

    public TopicListForCategorySceneAct$TopicListCategoryFra(String categoryId, boolean latest) {
        this.latest = latest;
        this.categoryId = categoryId;
    }

    @Override
    protected void initData() {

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
        // Only pages after the start page count as load-more requests, and they pass the list's
        // last update time; the first page passes an empty string. Example: with start page 1,
        // page 2 carries getListLastUpdateTime().
        boolean isLoadMore = page > getStartPage();
        String lastTime = isLoadMore ? getListLastUpdateTime() : "";
        return latest ? new RequestSpec(ContentApi.topicListNewest(categoryId, lastTime, page, pageLimit), TopicListResult.class) :
                new RequestSpec(ContentApi.topicListOldest(categoryId, lastTime, page, pageLimit), TopicListResult.class);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        executeFrameRefresh();
    }
}
