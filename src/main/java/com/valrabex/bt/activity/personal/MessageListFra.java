package com.valrabex.bt.activity.personal;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;

import com.valrabex.bt.DrawableRes;
import com.valrabex.bt.activity.aframe.BtHttpFrameXlvFragment;
import com.valrabex.bt.adapter.feed.MessageAdapter;
import com.valrabex.bt.api.UserApi;
import com.valrabex.bt.bean.pesonal.MessageList;
import com.valrabex.lib.result.RequestSpec;

import java.util.List;

/**
 * 消息列表：通知、粉丝、评论、喜欢、奖励 (按 type 区分)
 */
public class MessageListFra extends BtHttpFrameXlvFragment<MessageList> {

    private String type;
    MessageAdapter adapter;
    /**
     * Held as a field so the same instance registered in onActivityCreated is the one unregistered
     * in onDestroy.
     */
    private BroadcastReceiver reloadReceiver = new MessageReloadReceiver(this);

    @Override
    protected RequestSpec buildPageRequest(int pageNo, int pageSize) {
        return new RequestSpec(UserApi.noticeList(type, pageNo, pageSize), MessageList.class);
    }

    @Override
    protected RequestSpec buildRequest(Object... params) {
        // A full refresh reuses the paged request, starting from the first page.
        return buildPageRequest(getStartPage(), getPageSize());
    }

    @Override
    protected List<?> getListData(MessageList data) {
        return data != null ? data.getList() : null;
    }

    @Override
    protected void initData() {
        type = getActivity().getIntent().getStringExtra("type");
        adapter = new MessageAdapter();
    }

    @Override
    protected void initTitleView() {
    }

    @Override
    protected void initContentView() {
        setEmptyIcon(DrawableRes.ic_empty);
        getXListView().setAdapter(adapter);
    }

    /**
     * 登录状态变化后重新加载
     */
    final void reloadData() {
        // Old rows are cleared before the refresh so entries from the previous login are not shown
        // while it runs.
        adapter.clearData();
        adapter.notifyDataSetChanged();
        executeFrameRefresh();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setupListView();
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.valrabex.bt.login");
        // Registered on the host activity for the "com.valrabex.bt.login" action; the same
        // activity must unregister it in onDestroy.
        getActivity().registerReceiver(reloadReceiver, filter);
        executeFrameRefresh();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        getActivity().unregisterReceiver(reloadReceiver);
    }
}
