/*
 * In BannerImageLoader, receives the loaded image URL, or null when loading failed.
 */
package com.valrabex.bt.activity.main;

/**
 * 图片地址回调
 */
public interface ImageUrlCallback
{
    void onUrlResolved(String msg);
}
