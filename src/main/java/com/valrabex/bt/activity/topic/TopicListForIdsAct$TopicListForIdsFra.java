/*
 * Fragment that lists the topics whose ids come from the host activity's ids extra. It uses one
 * request, with refresh and load more turned off, and starts loading when the activity is created.
 */
package com.valrabex.bt.activity.topic;

import android.os.Bundle;

import com.valrabex.bt.api.ContentApi;
import com.valrabex.bt.bean.topic.TopicListResult;
import com.valrabex.lib.result.RequestSpec;

public final class TopicListForIdsAct$TopicListForIdsFra extends TopicListCoverResultFra {

    @Override
    protected void initData() {

    }

    @Override
    protected void initTitleView() {

    }

    @Override
    protected void initContentView() {
        setRefreshEnabled(false);
        setLoadMoreEnabled(false);
        super.initContentView();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        executeFrameRefresh();
    }

    @Override
    protected RequestSpec buildPageRequest(int page, int pageLimit) {
        // Page and limit are ignored; a missing extra passes null ids to
        // ContentApi.topicListByIds.
        String ids = getActivity().getIntent().getStringExtra("ids");
        return new RequestSpec(ContentApi.topicListByIds(ids), TopicListResult.class);
    }
}
