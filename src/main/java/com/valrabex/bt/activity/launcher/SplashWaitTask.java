/*
 * Runnable that decides how the splash screen ends: it plays the ad controller's exit animation
 * when the ad is ready, or else navigates after a one-second delay.
 */
package com.valrabex.bt.activity.launcher;

/**
 * 等待任务。检查广告是否准备好了。
 */
class SplashWaitTask implements Runnable
{
    final SplashActivity activity;

    SplashWaitTask(SplashActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void run()
    {
        // Once the activity is finishing, neither the animation nor the delayed navigation is
        // scheduled.
        if (activity.isFinishing())
        {
            return;
        }

        // 广告已经ready，开启动画。
        if (activity.adController.isAdReady())
        {
            activity.adController.playExitAnimation();
        }
        else
        {
            // 广告未准备好，调度一个退出任务。
            activity.adController.getView().postDelayed(new SplashDelayTask(this), 1000);
        }
    }
}
