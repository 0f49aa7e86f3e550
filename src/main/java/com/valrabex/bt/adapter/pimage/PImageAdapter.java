/*
 * Feeds a horizontal strip of images held as PImageInfo. It places a spacer at each end, and while
 * there are fewer images than the threshold, an add cell just before the trailing spacer. The row
 * layout is worked out in getItemCount and getItemViewType, and onCreateViewHolder turns the view
 * types 0, 1 and 2 into a spacer, an image cell and an add cell. The list is edited through
 * addOrReplace, moveToFront and removeItem. None of them notifies the RecyclerView, so the caller
 * must do that.
 */
package com.valrabex.bt.adapter.pimage;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.rentalor.adapter.OnItemViewClickListener;
import com.valrabex.bt.LayoutIds;
import com.valrabex.bt.bean.pimage.PImageInfo;
import com.valrabex.bt.callback.Codes;

import java.util.ArrayList;
import java.util.List;

public class PImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Codes {

    private OnItemViewClickListener listener;
    private AddClickListener callback;
    private List<PImageInfo> items;
    /**
     * The image count at which the add cell disappears.
     */
    private int threshold;

    public PImageAdapter(int threshold) {
        items = new ArrayList<>();
        this.threshold = threshold;
    }

    /**
     * Returns null outside 0 to count-1, and PImageViewHolder.bindItem accepts that null.
     */
    public PImageInfo getItem(int position) {
        if (position < 0 || position >= getCount()) {
            return null;
        }
        return items.get(position);
    }

    /**
     * Returns the live list, so changes made by the caller show up in the adapter.
     */
    public List<PImageInfo> getItems() {
        return items;
    }

    public void setListener(OnItemViewClickListener listener) {
        this.listener = listener;
    }

    public void setCallback(AddClickListener callback) {
        this.callback = callback;
    }

    /**
     * Items are matched by uid. A match is replaced in place and keeps its position, and anything
     * new goes to the end. Every uid compared must be non-null.
     */
    public void addOrReplace(PImageInfo item) {
        if (item == null) return;
        int size = items.size();
        for (int i = 0; i < size; i++) {
            PImageInfo item1 = items.get(i);
            if (item1.getUid().equals(item.getUid())) {
                items.set(i, item);
                return;
            }
        }
        items.add(item);
    }

    public int getCount() {
        return items == null ? 0 : items.size();
    }

    public void moveToFront(PImageInfo item) {
        if (item == null || getCount() == 0) {
            return;
        }
        int size = items.size();
        for (int i = 0; i < size; i++) {
            PImageInfo item1 = items.get(i);
            if (item1.getUid().equals(item.getUid())) {
                // Removing and then inserting at index 0 shifts each item that was before it one
                // place to the right.
                if (items.remove(item1)) {
                    items.add(0, item1);
                }
                return;
            }
        }
    }

    public void removeItem(PImageInfo item) {
        if (item == null || getCount() <= 0) {
            return;
        }
        // List.remove matches by equals, not by uid as the other edit methods do.
        items.remove(item);
    }

    @Override
    public int getItemCount() {
        // two spacers, plus an add cell while below the threshold
        int count = getCount();
        if (count < threshold) {
            count += 3;
        } else {
            count += 2;
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        int itemcount = getItemCount();
        // The spacers come first. For example, with a threshold of 9 and 3 images there are 6
        // rows: positions 0 and 5 are spacers.
        if (position == 0 || position == itemcount - 1) {
            return 0;
        }
        // Below the threshold, the position just before the trailing spacer is the add cell, which
        // is position 4 in that example, leaving 1 to 3 as images. At or above the threshold this
        // test can only hold at the last row, which has already returned 0, so no add cell
        // appears.
        if (position <= 0 || position >= itemcount - (getCount() < threshold ? 2 : 1)) {
            return 2;
        }
        return 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof PImageViewHolder) {
            // Subtracting 1 skips the leading spacer.
            PImageInfo item = getItem(position - 1);
            PImageViewHolder holder = (PImageViewHolder) viewHolder;
            holder.bindItem(item);
        } else if (viewHolder instanceof AddViewHolder) {
            ((AddViewHolder) viewHolder).bindPlaceholder();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        if (viewType == 0) {
            return new PImageSpacerViewHolder(new View(viewGroup.getContext()));
        } else if (viewType == 1) {
            return new PImageViewHolder(
                    LayoutInflater.from(viewGroup.getContext()).inflate(LayoutIds.pimageItem, null)
                    , listener
            );
        } else {
            // The add cell inflates the same layout as an image cell, so both share size and look.
            return new AddViewHolder(
                    LayoutInflater.from(viewGroup.getContext()).inflate(LayoutIds.pimageItem, null)
                    , callback
            );
        }
    }

}
