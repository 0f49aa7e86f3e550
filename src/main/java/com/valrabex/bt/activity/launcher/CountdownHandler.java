/*
 * Drives the splash ad countdown one tick per message: arg1 holds the remaining milliseconds, the
 * skip text shows it in seconds, and at zero the listener is told the ad finished, otherwise the
 * next tick is queued 1000 ms lower.
 */
package com.valrabex.bt.activity.launcher;

import android.os.Handler;
import android.os.Message;

// 计时+UI处理任务。
class CountdownHandler extends Handler
{
    final SplashAdController controller;

    CountdownHandler(SplashAdController controller)
    {
        this.controller = controller;
    }

    @Override
    public void handleMessage(Message msg)
    {
        // 小于0纠正到0.
        if (msg.arg1 < 0)
        {
            msg.arg1 = 0;
        }

        controller.updateSkipText(msg.arg1);

        // 计时完成，跳转到主页。
        if (msg.arg1 == 0)
        {
            if (null != controller.listener)
            {
                controller.listener.onAdFinished();
            }
        }
        // 调度下一次消息。
        else
        {
            controller.scheduleCountdown(msg.arg1 - 1000);
        }
    }
}
