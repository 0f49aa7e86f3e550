/*
 * Callback that receives the click position label and the banner when a home banner is clicked.
 */
package com.valrabex.bt.activity.main;

import com.valrabex.bt.bean.main.HomeFixBanner;

/**
 * Banner点击回调接口
 */
public interface BannerClickCallback
{
    void onBannerClick(String clickPosition, HomeFixBanner banner);
}
