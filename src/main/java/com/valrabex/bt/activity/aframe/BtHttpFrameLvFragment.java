package com.valrabex.bt.activity.aframe;

import android.widget.ListAdapter;
import android.widget.ListView;

import com.rentalor.adapter.ExAdapter;

import java.util.List;

/**
 * 联网列表(普通ListView, 不分页)的Fragment基类:
 * setupListView创建ListView作为内容, 结果用getListData转为列表交给adapter
 */
public abstract class BtHttpFrameLvFragment<T> extends BtHttpFrameVFragment<T> {

    private ListView listView;

    /**
     * 创建ListView并作为页面内容(之后调用initData、initTitleView、initContentView、initViews)
     */
    public void setupListView() {
        listView = new ListView(getActivity());
        setContentView(listView);
    }

    public ListView getListView() {
        return listView;
    }

    protected void setAdapter(ListAdapter adapter) {
        listView.setAdapter(adapter);
    }

    /**
     * ListView上的ExAdapter(去掉header/footer的包装)
     */
    @SuppressWarnings("rawtypes")
    protected ExAdapter getAdapter() {
        return FrameListAdapters.exAdapterOf(listView);
    }

    /**
     * 结果转为列表数据, 默认结果本身是列表时直接使用
     */
    protected List<?> getListData(T data) {
        return data instanceof List ? (List<?>) data : null;
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    @Override
    protected boolean invalidateContent(T data) {
        List list = getListData(data);
        ExAdapter adapter = getAdapter();
        if (adapter != null) {
            adapter.setData(list);
            adapter.notifyDataSetChanged();
        }
        return list != null && !list.isEmpty();
    }
}
