/*
 * Holds the label and banner attached as a view tag to each tag banner cell, read back on click.
 */
package com.valrabex.bt.view.community;

import com.valrabex.bt.bean.community.square.SquareItemOptTagBanner;

class TagBannerInfo {
    String label;
    SquareItemOptTagBanner banner;

    public TagBannerInfo(String label, SquareItemOptTagBanner banner) {
        super();
        this.label = label;
        this.banner = banner;
    }
}
