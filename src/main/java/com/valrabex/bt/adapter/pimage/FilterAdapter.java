/*
 * Feeds a horizontal RecyclerView with filter previews, placing a spacer at each end around one
 * cell per FilterInfo. Each preview is made by a FilterTask that filters the shared bitmap in the
 * background. While a task runs it sits in taskCache, keyed by the filter's index. When it
 * finishes, its FadeDrawable moves into transitionCache, so a later bind reuses it at once.
 * setBitmap and setFilters must be called before the first bind, and clear() releases the bitmap
 * and stops any pending tasks.
 */
package com.valrabex.bt.adapter.pimage;

import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.rentalor.adapter.OnItemViewClickListener;
import com.rentalor.util.BitmapUtil;
import com.valrabex.bt.LayoutIds;
import com.valrabex.bt.bean.pimage.FilterInfo;
import com.valrabex.bt.callback.Codes;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;

public class FilterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Codes {

    /**
     * Finished previews, keyed by FilterInfo.getIndex() rather than adapter position. They are
     * package-private so that FilterTask can fill them.
     */
    HashMap<Integer, FadeDrawable> transitionCache;
    /**
     * Tasks still running, keyed the same way, so that a filter being rebound never starts a
     * second task.
     */
    HashMap<Integer, FilterTask> taskCache;
    private List<FilterInfo> filters;
    private int itemHeight;
    private Bitmap bitmap;
    private OnItemViewClickListener listener;

    public FilterAdapter(int itemHeight) {
        this.itemHeight = itemHeight;
        transitionCache = new HashMap<>();
        taskCache = new HashMap<>();
    }

    private void recycleBitmap() {
        // Any Throwable from recycling is swallowed and a garbage collection is requested instead,
        // so clear() carries on to cancel the tasks.
        try {
            BitmapUtil.recycle(bitmap);
        } catch (Throwable tr) {
            System.gc();
        }
    }

    private void cancelTasks() {
        Collection<FilterTask> tasks = taskCache.values();
        for (FilterTask task : tasks) {
            // A task cancelled this way gets onCancelled instead of onPostExecute from AsyncTask,
            // so it no longer writes into either cache.
            task.cancel(true);
        }
        taskCache.clear();
    }

    public int getFilterCount() {
        return filters == null ? 0 : filters.size();
    }

    public FilterInfo getFilter(int position) {
        if (position < 0 || position >= getFilterCount()) {
            return null;
        }
        return filters.get(position);
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public void setListener(OnItemViewClickListener listener) {
        this.listener = listener;
    }

    public void setFilters(List<FilterInfo> filters) {
        this.filters = filters;
    }

    public int getItemWidth() {
        // Matches the thumbnail width that FilterViewHolder computes. For example, an itemHeight
        // of 170 gives 100.
        return (int) ((float) itemHeight / 1.7f);
    }

    public void clear() {
        transitionCache.clear();
        recycleBitmap();
        cancelTasks();
    }

    @Override
    public int getItemCount() {
        // The two extra rows are the spacers at the two ends. For example, 5 filters give 7 rows,
        // with the filters at positions 1 to 5.
        return getFilterCount() + 2;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0 || position == getItemCount() - 1) {
            return 0;
        }
        return 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof FilterViewHolder) {
            // Subtracting 1 skips the leading spacer.
            FilterInfo filter = getFilter(position - 1);
            FilterViewHolder holder = (FilterViewHolder) viewHolder;
            holder.setLabel(filter.getNameResId());
            FadeDrawable decodedFilter = transitionCache.get(filter.getIndex());
            // A cache miss passes null here, which clears any preview a recycled holder still
            // shows.
            holder.setThumbnail(decodedFilter);
            if (decodedFilter == null) {
                FilterTask task = taskCache.get(filter.getIndex());
                if (task == null) {
                    // The task captures the bitmap as it is now and runs on AsyncTask's default
                    // executor.
                    task = new FilterTask(this, filter.getIndex(), holder, position);
                    taskCache.put(filter.getIndex(), task);
                    task.execute(bitmap);
                } else {
                    // The task is pointed at the holder now showing this filter, so its result
                    // lands in the visible cell and not in a recycled one.
                    task.setHolder(holder);
                    task.setPosition(position);
                }
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        if (getItemViewType(viewType) == 0) {
            return new FilterSpacerViewHolder(new View(viewGroup.getContext()));
        } else {
            return new FilterViewHolder(
                    LayoutInflater.from(viewGroup.getContext()).inflate(LayoutIds.filterItem, null)
                    , itemHeight
                    , listener
            );
        }
    }

}
