/*
 * Sends a tap on a filter thumbnail to the holder's item listener, as the filter's index in the
 * data list.
 */
package com.valrabex.bt.adapter.pimage;

import android.view.View;

class FilterClickListener implements View.OnClickListener {

    final FilterViewHolder holder;

    FilterClickListener(FilterViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        if (holder.listener != null) {
            // Subtracting 1 removes the leading spacer, so position 1 reports filter 0.
            holder.listener.onItemViewClick(holder.getPosition() - 1, view);
        }
    }
}
