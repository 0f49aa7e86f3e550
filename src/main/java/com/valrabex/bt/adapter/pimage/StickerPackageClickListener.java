/*
 * Sends a tap on a package icon to the holder's item listener, as the package's index in the
 * adapter's list.
 */
package com.valrabex.bt.adapter.pimage;

import android.view.View;

class StickerPackageClickListener implements View.OnClickListener {

    final StickerPackageViewHolder holder;

    StickerPackageClickListener(StickerPackageViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        if (holder.listener != null) {
            // Subtracting 1 removes the leading spacer from the RecyclerView position.
            holder.listener.onItemViewClick(holder.getPosition() - 1, view);
        }
    }
}
