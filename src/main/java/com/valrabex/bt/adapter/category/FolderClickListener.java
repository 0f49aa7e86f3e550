/*
 * Click listener that forwards the clicked view and the FolderViewHolder's current position to
 * that holder's adapter.
 */
package com.valrabex.bt.adapter.category;

import android.view.View;

class FolderClickListener implements View.OnClickListener {

    final FolderViewHolder holder;

    FolderClickListener(FolderViewHolder holder) {
        this.holder = holder;
    }

    @Override public void onClick(View v) {
        holder.adapter.onItemViewClick(holder.position, v);
    }
}
