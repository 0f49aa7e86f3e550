/*
 * Lays PhotoItems out three per row in square cells sized from the given width and spacing.
 * getCount counts rows; getItemCount counts photos.
 */
package com.valrabex.bt.adapter.photodir;

import com.rentalor.adapter.ExAdapter;
import com.rentalor.adapter.ExViewHolder;
import com.valrabex.bt.bean.album.PhotoItem;

public class PhotoGridAdapter extends ExAdapter<PhotoItem> {

    int spacing;
    int placeholderRes;
    int itemSize;

    public PhotoGridAdapter(int width, int spacing, int placeholderRes) {
        // Eight spacings cover the row padding on both sides plus the left and right margins of
        // three cells; width 720 with spacing 6 gives 224.
        itemSize = (width - 8 * spacing) / 3;
        this.spacing = spacing;
        this.placeholderRes = placeholderRes;
    }

    @Override protected ExViewHolder createViewHolder(int layoutType) {
        return new PhotoGridRowHolder(this);
    }

    // Number of rows, three photos per row.
    @Override public int getCount() {
        int count = super.getCount();
        if (count > 0)
            count += 3;
        // Rounds count / 3 up: 7 photos give (10 - 1) / 3 = 3 rows, 6 photos give 2, and 0 gives
        // 0.
        count = count > 0 ? (count - 1) / 3 : 0;
        return count;
    }

    int getItemCount() {
        return super.getCount();
    }
}
