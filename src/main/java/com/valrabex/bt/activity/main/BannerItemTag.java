/*
 * Pairs a click position label with its banner, stored as a view tag and read back by
 * BannerClickListener.
 */
package com.valrabex.bt.activity.main;

import com.valrabex.bt.bean.main.HomeFixBanner;

/**
 * banner对象
 */
class BannerItemTag
{
    String position;
    HomeFixBanner banner;

    public BannerItemTag(String position, HomeFixBanner banner)
    {
        this.position = position;
        this.banner = banner;
    }
}
