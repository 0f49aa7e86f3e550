/*
 * Row click listener that reports the PhotoDirViewHolder's current position and the clicked row
 * view to the adapter's onItemViewClick.
 */
package com.valrabex.bt.adapter.photodir;

import android.view.View;

class PhotoDirClickListener implements View.OnClickListener {

    final PhotoDirViewHolder holder;

    PhotoDirClickListener(PhotoDirViewHolder holder) {
        this.holder = holder;
    }

    @Override public void onClick(View v) {
        holder.adapter.onItemViewClick(holder.position, v);
    }
}
