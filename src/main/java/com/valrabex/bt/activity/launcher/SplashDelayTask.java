/*
 * Runnable that, when run, invokes the navigator held by the wait task's splash activity.
 */
package com.valrabex.bt.activity.launcher;

class SplashDelayTask implements Runnable
{
    final SplashWaitTask waitTask;

    SplashDelayTask(SplashWaitTask waitTask)
    {
        this.waitTask = waitTask;
    }

    @Override
    public void run()
    {
        // 跳转到首页。
        waitTask.activity.navigator.run();
    }
}
