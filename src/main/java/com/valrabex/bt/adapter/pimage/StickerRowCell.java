/*
 * One of the four cells in a sticker row, tied to a flat sticker index. The constructor sizes the
 * cell as a square of the grid's cellSize and gives it side margins. bindPosition then shows the
 * sticker at that index, or hides the cell when the index runs past the last sticker.
 */
package com.valrabex.bt.adapter.pimage;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.rentalor.asyncimage.AsyncImageView;
import com.rentalor.util.ViewUtils;
import com.valrabex.bt.ViewIds;
import com.valrabex.bt.bean.pimage.StickerInfo;

class StickerRowCell {

    final StickerGridAdapter grid;

    /**
     * A flat index across all stickers, not a row number. StickerCellClickListener reads it on
     * each tap.
     */
    int position;
    private View container;
    private AsyncImageView image;

    protected StickerRowCell(StickerGridAdapter grid, int position, View container) {
        this.grid = grid;
        this.position = position;
        this.container = container;
        // The listener keeps this cell, not its position, so taps follow later rebinds.
        this.container.setOnClickListener(new StickerCellClickListener(this, grid));
        LinearLayout.LayoutParams containerLp = (LinearLayout.LayoutParams) container.getLayoutParams();
        containerLp.width = grid.cellSize;
        containerLp.height = grid.cellSize;
        containerLp.leftMargin = grid.margin;
        containerLp.rightMargin = grid.margin;
        image = (AsyncImageView) container.findViewById(ViewIds.image);
        FrameLayout.LayoutParams imageLp = (FrameLayout.LayoutParams) image.getLayoutParams();
        imageLp.width = grid.cellSize;
        imageLp.height = grid.cellSize;
    }

    protected void bindPosition(int position) {
        this.position = position;
        StickerInfo item = null;
        // The real sticker count guards the lookup, because the last row can have empty slots. For
        // example, with 5 stickers row 1 covers indexes 4 to 7, so only 4 is shown and 5 to 7 are
        // hidden.
        if (position < grid.getSuperCount()) {
            item = grid.getItem(position);
        }
        if (item == null) {
            ViewUtils.hideView(container);
            // Clearing the image stops a recycled cell from still holding an earlier sticker.
            image.clearImage(true);
        } else {
            ViewUtils.showView(container);
            image.loadImage(item.getIcon());
        }
    }
}
