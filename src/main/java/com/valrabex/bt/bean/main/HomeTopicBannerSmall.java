/*
 * Multi-image home entry: a HomeTopic reporting LOCAL_TYPE_BANNER_SMALL that carries a list of
 * HomeBannerSmall items.
 */
package com.valrabex.bt.bean.main;

import com.valrabex.bt.bean.common.ActivityLaunchType;

import java.util.List;

/**
 * 首页多图banner.
 */
public class HomeTopicBannerSmall extends HomeTopic implements ActivityLaunchType {

    /**
     * Null until setBannerSmalls runs, then stored by reference.
     */
    private List<HomeBannerSmall> bannerSmalls;

    public List<HomeBannerSmall> getBannerSmalls() {
        return bannerSmalls;
    }

    @Override
    public int getLocalType() {
        return LOCAL_TYPE_BANNER_SMALL;
    }

    public void setBannerSmalls(List<HomeBannerSmall> bannerSmalls) {
        this.bannerSmalls = bannerSmalls;
    }
}
