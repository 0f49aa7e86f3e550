package com.valrabex.bt.activity.aframe;

import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.rentalor.adapter.ExAdapter;

/**
 * 联网列表Fragment(BtHttpFrameLvFragment、BtHttpFrameXlvFragment)共用: 取列表上的ExAdapter
 */
final class FrameListAdapters {

    private FrameListAdapters() {
    }

    /**
     * 列表上的ExAdapter(去掉header/footer的包装); 列表为空或不是ExAdapter时为null
     */
    @SuppressWarnings("rawtypes")
    static ExAdapter exAdapterOf(ListView listView) {
        ListAdapter adapter = listView == null ? null : listView.getAdapter();
        if (adapter instanceof HeaderViewListAdapter) {
            adapter = ((HeaderViewListAdapter) adapter).getWrappedAdapter();
        }
        return adapter instanceof ExAdapter ? (ExAdapter) adapter : null;
    }
}
