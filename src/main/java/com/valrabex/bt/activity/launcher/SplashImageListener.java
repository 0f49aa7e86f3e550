/*
 * Image load listener that keeps the superclass handling and then sets the controller's adLoaded
 * flag when an ad image finishes loading, from cache or not.
 */
package com.valrabex.bt.activity.launcher;

import com.rentalor.asyncimage.ImageLoadListener;

// 广告ImageLoad监听器。
class SplashImageListener extends ImageLoadListener
{
    final SplashAdController controller;

    SplashImageListener(SplashAdController controller)
    {
        this.controller = controller;
    }

    @Override
    public void onImageLoaded(String url, boolean inCache)
    {
        super.onImageLoaded(url, inCache);

        controller.adLoaded = true;
    }
}
