package com.valrabex.bt.view.community;

import com.valrabex.bt.bean.community.square.SquareItemOptTagBanner;

class TagInfo2 {
    String label;
    SquareItemOptTagBanner banner;

    public TagInfo2(String label, SquareItemOptTagBanner banner) {
        super();
        this.label = label;
        this.banner = banner;
    }
}
