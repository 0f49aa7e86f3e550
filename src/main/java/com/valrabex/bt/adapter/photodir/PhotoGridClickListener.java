package com.valrabex.bt.adapter.photodir;

import android.view.View;

/**
 * Click listener for one grid cell. It forwards the cell's flat photo index, not the row position,
 * and the clicked view to the adapter's onItemViewClick.
 */
class PhotoGridClickListener implements View.OnClickListener {

    final PhotoGridItemHolder holder;
    final PhotoGridAdapter adapter;

    PhotoGridClickListener(PhotoGridItemHolder itemHolder, PhotoGridAdapter adapter) {
        this.holder = itemHolder;
        this.adapter = adapter;
    }

    @Override public void onClick(View v) {
        holder.adapter.onItemViewClick(holder.position, v);
    }
}
