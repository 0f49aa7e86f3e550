/*
 * Lays stickers out in rows of four for an ExAdapter list. getCount reports rows, while
 * getSuperCount keeps the real sticker count that StickerRowCell checks before asking for an item.
 * cellSize and margin are read by the row and cell views when they size themselves.
 */
package com.valrabex.bt.adapter.pimage;

import com.rentalor.adapter.ExAdapter;
import com.rentalor.adapter.ExViewHolder;
import com.valrabex.bt.bean.pimage.StickerInfo;

public class StickerGridAdapter extends ExAdapter<StickerInfo> {
    int cellSize;
    int margin;

    public StickerGridAdapter(int cellSize, int padding) {
        this.cellSize = cellSize;
        // Half the padding goes on each side of a cell, so neighbouring cells end up a full
        // padding apart.
        this.margin = padding / 2;
    }

    @Override
    protected ExViewHolder createViewHolder(int position) {
        return new StickerRowItem(this, position);
    }

    // one row per four stickers, rounded up
    @Override
    public int getCount() {
        int count = super.getCount();
        if (count > 0) {
            // For example, 5 stickers give (5 + 4 - 1) / 4 = 2 rows, and 4 stickers give 1. An
            // empty list gives 0.
            count += 4;
            count = (count - 1) / 4;
        }
        return count;
    }

    int getSuperCount() {
        return super.getCount();
    }
}
