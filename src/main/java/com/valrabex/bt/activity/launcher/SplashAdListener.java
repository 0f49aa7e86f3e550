package com.valrabex.bt.activity.launcher;

// 启动页广告事件。
public interface SplashAdListener
{
    // 广告播放完成。
    void onAdFinished();

    // 点击跳过。
    void onAdSkipped();

    // 广告被点击。
    void onAdClicked();
}
