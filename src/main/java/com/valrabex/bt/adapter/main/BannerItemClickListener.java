package com.valrabex.bt.adapter.main;

import android.view.View;

class BannerItemClickListener implements View.OnClickListener {

    final BannerViewHolder holder;

    BannerItemClickListener(BannerViewHolder holder) {
        this.holder = holder;
    }

    @Override public void onClick(View v) {
        if (holder.listener != null) {
            // the first adapter position is a spacer, so shift back to the banner index
            holder.listener.onItemViewClick(holder.getPosition() - 1, v);
        }
    }
}
