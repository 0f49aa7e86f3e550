/*
 * Sends a tap on a sticker cell to the grid adapter, with the cell's flat sticker index.
 */
package com.valrabex.bt.adapter.pimage;

import android.view.View;

class StickerCellClickListener implements View.OnClickListener {

    final StickerRowCell cell;
    final StickerGridAdapter grid;

    StickerCellClickListener(StickerRowCell cell, StickerGridAdapter grid) {
        this.cell = cell;
        this.grid = grid;
    }

    @Override
    public void onClick(View view) {
        // The cell's position is read at click time, so it follows the latest bindPosition call.
        cell.grid.onItemViewClick(cell.position, view);
    }
}
