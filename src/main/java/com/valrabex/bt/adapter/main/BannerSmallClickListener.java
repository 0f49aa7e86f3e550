/*
 * Relays clicks from the inner banner list to the outer list: the banner index is stored as the
 * view's tag, and the owner receives the row position instead.
 */
package com.valrabex.bt.adapter.main;

import android.view.View;

import com.rentalor.adapter.OnItemViewClickListener;

class BannerSmallClickListener implements OnItemViewClickListener {

    final HomeTopicBannerSmallViewHolder holder;

    BannerSmallClickListener(HomeTopicBannerSmallViewHolder holder) {
        this.holder = holder;
    }

    @Override public void onItemViewClick(int position, View v) {
        // the clicked banner index travels in the view tag
        v.setTag(position);
        holder.owner.onItemViewClick(holder.position, v);
    }
}
