/*
 * Holds one row of the sticker grid as four StickerRowCells, covering flat indexes position*4 to
 * position*4+3. initConvertView builds the cells on a row view, and bindData rebinds them when the
 * row is reused for another position. bindData works on the cells that initConvertView creates, so
 * it relies on that having run first.
 */
package com.valrabex.bt.adapter.pimage;

import android.view.View;

import com.rentalor.adapter.ExViewHolderBase;
import com.valrabex.bt.LayoutIds;
import com.valrabex.bt.ViewIds;

final class StickerRowItem extends ExViewHolderBase {

    final StickerGridAdapter grid;
    private StickerRowCell topLeft;
    private StickerRowCell topRight;
    private StickerRowCell bottomLeft;
    private StickerRowCell bottomRight;

    public StickerRowItem(StickerGridAdapter grid, int position) {
        this.grid = grid;
        this.position = position;
    }

    @Override
    public int getLayoutId() {
        return LayoutIds.stickerRow;
    }

    @Override
    public void initConvertView(View view) {
        // Padding by the margin on every side makes the outer edges match the half-padding each
        // cell gets beside it.
        view.setPadding(grid.margin, grid.margin, grid.margin, grid.margin);
        topLeft = new StickerRowCell(this.grid, position * 4, view.findViewById(ViewIds.stickerCell1));
        topRight = new StickerRowCell(this.grid, position * 4 + 1, view.findViewById(ViewIds.stickerCell2));
        bottomLeft = new StickerRowCell(this.grid, position * 4 + 2, view.findViewById(ViewIds.stickerCell3));
        bottomRight = new StickerRowCell(this.grid, position * 4 + 3, view.findViewById(ViewIds.stickerCell4));
    }

    @Override
    public void bindData() {
        // The indexes are recomputed from the current position, because a reused row view may now
        // stand for another row.
        topLeft.bindPosition(position * 4);
        topRight.bindPosition(position * 4 + 1);
        bottomLeft.bindPosition(position * 4 + 2);
        bottomRight.bindPosition(position * 4 + 3);
    }
}
