/*
 * Handles clicks on tag banner cells by passing the clicked cell's TagBannerInfo label and banner
 * to the layout's current tag click listener.
 */
package com.valrabex.bt.view.community;

import android.view.View;

class TagBannerClickListener implements View.OnClickListener {
    final SquareTagBannerLayout layout;

    TagBannerClickListener(SquareTagBannerLayout layout) {
        this.layout = layout;
    }

    public void onClick(View v) {
        if (layout.listener != null) {
            TagBannerInfo info = (TagBannerInfo) v.getTag();
            if (info != null) {
                layout.listener.onTagClick(info.label, info.banner);
            }
        }
    }
}
