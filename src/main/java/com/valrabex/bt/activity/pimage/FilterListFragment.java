/*
 * Shows a horizontal strip of filters whose adapter is built lazily on the first show, once the
 * RecyclerView has a height to size items from. The adapter gets the filter list, a preview bitmap
 * that the FilterCallback scales to the adapter's item width, and this class as its tap listener.
 * A tap is turned into a filter index and passed back through the callback. setCallback has to run
 * before the first show, or the adapter is given a null bitmap.
 */
package com.valrabex.bt.activity.pimage;

import android.app.Activity;
import android.graphics.Bitmap;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.valrabex.bt.ViewIds;
import com.valrabex.bt.adapter.pimage.FilterAdapter;
import com.valrabex.bt.bean.pimage.FilterInfo;
import com.valrabex.bt.helper.PImageDataFactory;
import com.rentalor.adapter.OnItemViewClickListener;
import com.rentalor.ui.ViewWithArgsController;

public class FilterListFragment extends PanelController implements OnItemViewClickListener
{
    private RecyclerView recyclerView;

    private FilterAdapter adapter;
    private FilterCallback callback;

    public FilterListFragment(Activity c, View v)
    {
        super(c, v);
    }

    @Override
    protected void bindView(View v, Object... args)
    {
        recyclerView = (RecyclerView) v.findViewById(ViewIds.rvFilter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
    }

    @Override
    public boolean show()
    {
        // Building the adapter before super.show() lets it read the height the RecyclerView has at
        // this point.
        ensureAdapter();
        return super.show();
    }

    @Override
    public void release()
    {
        // If the strip was never shown there is no adapter and nothing to clear.
        if (adapter != null)
        {
            adapter.clear();
            System.gc();
        }
    }

    private void ensureAdapter()
    {
        // The null check means filters, listener and preview are set only once. A callback set
        // after the first show does not change the preview.
        if (adapter == null)
        {
            adapter = new FilterAdapter(recyclerView.getHeight());
            adapter.setFilters(PImageDataFactory.createFilterList());
            adapter.setListener(this);
            Bitmap bitmap = null;
            if (callback != null)
            {
                bitmap = callback.getScaledBitmap(adapter.getItemWidth());
            }
            adapter.setBitmap(bitmap);
            recyclerView.setAdapter(adapter);
        }
    }

    public void setCallback(FilterCallback callback)
    {
        this.callback = callback;
    }

    @Override
    public void onItemViewClick(int position, View view)
    {
        if (callback != null)
        {
            // A position for which the adapter returns no FilterInfo is ignored, and no filter is
            // applied.
            FilterInfo filterInfo = adapter.getFilter(position);
            if (filterInfo != null)
            {
                callback.applyFilter(filterInfo.getIndex());
            }
        }
    }
}
