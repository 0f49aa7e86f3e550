/*
 * Builds one filter preview off the main thread. doInBackground applies the effect for filterIndex
 * to the given bitmap with GPUImage and wraps the result in a FadeDrawable. onPostExecute then
 * runs on the main thread and hands that drawable to the owning adapter's caches and to the
 * holder. FilterAdapter may swap the holder and position while the task runs, so the result goes
 * to whichever cell last bound this filter.
 */
package com.valrabex.bt.adapter.pimage;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;

import com.rentalor.util.DebugLog;
import com.valrabex.bt.helper.PImageDataFactory;
import jp.co.cyberagent.android.gpuimage.GPUImage;

class FilterTask extends AsyncTask<Bitmap, Void, FadeDrawable> {

    final FilterAdapter owner;
    private int filterIndex;
    private int position;
    private FilterViewHolder holder;

    public FilterTask(FilterAdapter owner, int filterIndex, FilterViewHolder holder, int position) {
        this.owner = owner;
        this.filterIndex = filterIndex;
        this.position = position;
        this.holder = holder;
    }

    protected FadeDrawable decodeFilter(Bitmap... params) {
        FadeDrawable transition = null;
        try {
            // This runs on the background thread and reads the holder's context and resources from
            // there.
            Bitmap filteredBitmap = GPUImage.applyFilter(
                    holder.getContext(),
                    PImageDataFactory.createEffect(holder.getContext(), filterIndex),
                    params[0]);
            // The transparent first layer makes the preview fade in from nothing when
            // FilterViewHolder starts the transition.
            transition = filteredBitmap == null ?
                    null :
                    new FadeDrawable(new Drawable[]{
                            new ColorDrawable(Color.TRANSPARENT),
                            new BitmapDrawable(holder.getContext().getResources(), filteredBitmap)
                    });
        } catch (Throwable tr) {
            // Every failure, including out-of-memory errors, yields a null result instead of
            // crashing the task.
            if (DebugLog.isEnabled()) tr.printStackTrace();
        }
        return transition;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    protected void onFilterDecoded(FadeDrawable transition) {
        // The task is removed from taskCache even on failure. With nothing cached, the next bind
        // of this filter starts a new attempt.
        owner.taskCache.remove(filterIndex);
        if (transition != null) {
            owner.transitionCache.put(filterIndex, transition);
            // The thumbnail is set only if the holder still sits at the position recorded for this
            // task. Otherwise the preview waits in the cache for the next bind.
            if (holder.getPosition() == position) {
                holder.setThumbnail(transition);
            }
        }
    }

    public void setHolder(FilterViewHolder holder) {
        this.holder = holder;
    }

    @Override
    protected FadeDrawable doInBackground(Bitmap... params) {
        return decodeFilter(params);
    }

    @Override
    protected void onPostExecute(FadeDrawable transition) {
        onFilterDecoded(transition);
    }
}
