/*
 * Leaves the launch screen for MainAct, passing the ad URL when it is non-empty, clears the
 * first-launch flag, and finishes the activity; run navigates with no URL.
 */
package com.valrabex.bt.activity.launcher;

import com.rentalor.util.StringUtils;
import com.valrabex.bt.BtApp;
import com.valrabex.bt.activity.main.MainAct;

// 跳转任务。
class SplashNavigateTask implements Runnable
{
    final SplashActivity activity;

    SplashNavigateTask(SplashActivity activity)
    {
        this.activity = activity;
    }

    // 跳转到主页。如果提供跳转链接，启动后执行跳转。
    public void navigate(String url)
    {
        // After finish() the activity reports finishing, so a second navigate call from another ad
        // event does not launch MainAct twice.
        if (activity.isFinishing())
        {
            return;
        }

        if (BtApp.getAppSettings().isFirstLauncher())
        {
            BtApp.getAppSettings().resetFirstLauncher();
        }

        // 跳转。
        if (StringUtils.isEmpty(url))
        {
            MainAct.launch(activity);
        }
        else
        {
            MainAct.launchWithUrl(activity, url);
        }

        // 结束启动页。
        activity.finish();
    }

    @Override
    public void run()
    {
        navigate("");
    }
}
