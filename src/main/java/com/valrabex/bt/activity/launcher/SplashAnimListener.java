/*
 * Ties the ad fade-in to the countdown: at the start it shows the full duration on the skip label
 * or hides the label, and makes the ad view visible.
 */
package com.valrabex.bt.activity.launcher;

import android.view.animation.Animation;

import com.rentalor.anim.SimpleAnimationListener;
import com.rentalor.util.ViewUtils;

// 广告显示动画。
class SplashAnimListener extends SimpleAnimationListener
{
    final SplashAdController controller;

    SplashAnimListener(SplashAdController controller)
    {
        this.controller = controller;
    }

    @Override
    public void onAnimationEnd(Animation animation)
    {
        // The first second is already on screen, so the first tick comes 1000 ms later with one
        // second less; 3000 ms shows 3, then 2, 1, 0.
        controller.scheduleCountdown((int)(controller.getAdDuration() - 1000));
    }

    @Override
    public void onAnimationStart(Animation animation)
    {
        if (controller.isSkipShown())
        {
            controller.updateSkipText(controller.getAdDuration());
        }
        else
        {
            // 跳过隐藏。
            ViewUtils.goneView(controller.skipText);
        }

        // 显示广告View。
        ViewUtils.showView(controller.getView());
    }
}
