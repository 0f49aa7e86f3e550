/*
 * Search result page for topics, fetched from ContentApi without a type code and parsed as Topic.
 * Each loaded batch is passed to the cache manager to fill in local read state. While the fragment
 * lives it is registered with TopicStateNotifier, so likes and reads reported there update the
 * visible rows. Registration happens in onActivityCreated and is undone in onDestroy, which bounds
 * the time updates can arrive.
 */
package com.valrabex.bt.activity.search.result;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.rentalor.adapter.ExAdapter;
import com.rentalor.http.request.HttpRequest;
import com.rentalor.util.StringUtils;
import com.valrabex.bt.BtApp;
import com.valrabex.bt.activity.topic.TopicInfoAct;
import com.valrabex.bt.adapter.topic.TimedTopicListAdapter;
import com.valrabex.bt.api.ContentApi;
import com.valrabex.bt.bean.topic.Topic;
import com.valrabex.bt.bean.topic.TopicInfo;
import com.valrabex.bt.listener.topic.TopicListener;
import com.valrabex.bt.listener.topic.TopicStateNotifier;

import java.util.List;

public class TopicResultPageFra extends BaseResultPageFra
        implements TopicListener {

    private TimedTopicListAdapter<Topic> topicAdapter;

    public static TopicResultPageFra newInstance(Context context, String searchKey, int
            position) {
        Bundle args = new Bundle();
        args.putString("searchKey", searchKey);
        args.putInt("position", position);
        return (TopicResultPageFra) Fragment.instantiate(context, TopicResultPageFra.class
                .getName(), args);
    }

    @Override
    protected ExAdapter createAdapter() {
        topicAdapter = new TimedTopicListAdapter();
        topicAdapter.setOnItemViewClickListener(this);
        return topicAdapter;
    }

    @Override
    protected com.valrabex.lib.result.RequestSpec buildPageRequest(int pageId, int pageSize) {
        // Unlike the post and product pages, the key field is not rewritten; filterNull is applied
        // only to the value sent.
        HttpRequest aHttp = ContentApi.searchList(StringUtils.filterNull(searchKey), pageId, pageSize);
        return new com.valrabex.lib.result.RequestSpec(aHttp, Topic.class);
    }

    @Override
    protected com.valrabex.lib.result.RequestSpec buildRequest(Object... params) {
        return buildPageRequest(getStartPage(), getPageSize());
    }

    protected void cacheTopics(List<Topic> items) {
        BtApp.getCacheManager().fillLocalRead(items);
    }

    @Override
    protected void onResultLoaded(Object resultObj) {
        cacheTopics((List<Topic>) resultObj);
    }

    @Override
    public void onItemViewClick(int position, View view) {
        Topic topic = topicAdapter.getItem(position);
        // A null row is ignored, so no screen opens and no click stat is sent.
        if (topic != null) {
            TopicInfoAct.startTopicInfo(getActivity(), topic.getId());
            sendClickStat("1", topic.getId(), "2");
        }
    }

    @Override
    protected void initContentView() {
        super.initContentView();
        getXListView().setAdapter(topicAdapter);
    }

    @Override
    public void onTopicLiked(TopicInfo info) {
        // Updates are skipped once the fragment is finishing or when the info is null.
        if (!isFinishing() && info != null) {
            topicAdapter.updateLike(info);
        }
    }

    @Override
    public void onTopicRead(TopicInfo info) {
        if (!isFinishing() && info != null) {
            topicAdapter.updateLocalRead(info);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        TopicStateNotifier.getInstance().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        TopicStateNotifier.getInstance().unregister(this);
    }
}
