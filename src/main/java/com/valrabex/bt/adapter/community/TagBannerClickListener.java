/*
 * Passes a tag tap from a banner page up through the pager adapter, its BannerHolder and the
 * SquareAdapter to that adapter's listener, dropping it while no listener is set.
 */
package com.valrabex.bt.adapter.community;

import com.valrabex.bt.bean.community.square.SquareItemOptTagBanner;
import com.valrabex.bt.view.community.TagClickListener;

class TagBannerClickListener implements TagClickListener {

    final TagBannerPagerAdapter owner;

    TagBannerClickListener(TagBannerPagerAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onTagClick(String tagDesc, SquareItemOptTagBanner tag) {
        if (owner.owner.owner.listener != null) {
            owner.owner.owner.listener.onBannerTagClick(tagDesc, tag);
        }
    }
}
