/*
 * Click listener that passes the BannerViewHolder's position at click time and the clicked view to
 * its adapter's onItemViewClick.
 */
package com.valrabex.bt.adapter.feed;

import android.view.View;

class BannerClickListener implements View.OnClickListener {

    final BannerViewHolder holder;

    BannerClickListener(BannerViewHolder holder) {
        this.holder = holder;
    }

    @Override public void onClick(View v) {
        holder.adapter.onItemViewClick(holder.position, v);
    }
}
