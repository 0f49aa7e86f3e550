/*
 * Adapter over MessageBanner items; each view holder it creates is a BannerViewHolder that refers
 * back to this adapter.
 */
package com.valrabex.bt.adapter.feed;

import com.rentalor.adapter.ExAdapter;
import com.rentalor.adapter.ExViewHolder;
import com.valrabex.bt.bean.pesonal.MessageBanner;

public class MessageBannerAdapter extends ExAdapter<MessageBanner> {

    @Override protected ExViewHolder createViewHolder(int layoutType) {
        return new BannerViewHolder(this);
    }
}
