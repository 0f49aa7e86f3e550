/*
 * Sends a tap on an image cell to the holder's item listener, as the image's index in the
 * adapter's list.
 */
package com.valrabex.bt.adapter.pimage;

import android.view.View;

class PImageClickListener implements View.OnClickListener {

    final PImageViewHolder holder;

    PImageClickListener(PImageViewHolder holder) {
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
