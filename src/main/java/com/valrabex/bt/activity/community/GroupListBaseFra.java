/*
 * Shows groups as a scrolling list filled from a response of type T, from which each subclass
 * pulls GroupInfo items in extractList. The adapter built in initAdapter reports taps back to this
 * fragment; initListView adds spacer views around the list and attaches that adapter; a tapped row
 * opens GroupDetailAct with that group's id.
 */
package com.valrabex.bt.activity.community;

import android.os.Bundle;
import android.view.View;

import com.rentalor.adapter.OnItemViewClickListener;
import com.rentalor.util.DensityUtils;
import com.rentalor.util.ViewUtils;
import com.valrabex.bt.activity.aframe.BtHttpFrameXlvFragment;
import com.valrabex.bt.adapter.community.GroupListAdapter;
import com.valrabex.bt.bean.community.GroupInfo;

import java.util.List;

/**
 * <p>Description:  小分队列表界面基类</p>
 */
public abstract class GroupListBaseFra<T> extends BtHttpFrameXlvFragment<T>implements OnItemViewClickListener {
    /**
     * Shared by initListView, which attaches it, and onItemViewClick, which looks items up by
     * position; it stays null until initAdapter runs.
     */
    private GroupListAdapter adapter;

    @Override
    protected void initAdapter() {
        adapter = new GroupListAdapter();
        adapter.setOnItemViewClickListener(this);
    }

    @Override
    protected void initContentView() {
    }

    @Override
    protected void initListView() {
        // Spacers of 10dp above and 5dp below the rows, converted to pixels for the screen
        // density.
        addHeader(ViewUtils.createSpaceView(getActivity(), DensityUtils.dp2px(10.0f)));
        addFooter(ViewUtils.createSpaceView(getActivity(), DensityUtils.dp2px(5.0f)));
        setAdapter(adapter);
    }

    @Override
    protected List<?> getListData(T data) {
        return extractList(data);
    }

    protected abstract  List<? extends GroupInfo> extractList(T data);

    @Override
    public void onItemViewClick(int position, View v) {
        GroupInfo groupInfo = adapter.getItem(position);
        // A position with no item from the adapter is ignored rather than opening a detail screen.
        if(groupInfo != null) {
            GroupDetailAct.start(getActivity(), groupInfo.getId());
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setupListView();
    }
}
