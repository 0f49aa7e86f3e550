/*
 * Runs the launch screen: onCreate hides the navigation bar, sets the layout, registers with the
 * domain store for online config, posts a wait task one second later and initialises startup
 * services. Incoming config hands its start ad to SplashAdController, whose finish, click and skip
 * callbacks come back here and end in SplashNavigateTask opening the main screen. Each callback
 * returns early once the activity is finishing.
 */
package com.valrabex.bt.activity.launcher;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.rentalor.util.PackageUtils;
import com.rentalor.util.CompatUtils;
import com.rentalor.util.StartupUtils;
import com.valrabex.bt.BtApp;
import com.valrabex.bt.DrawableRes;
import com.valrabex.bt.LayoutIds;
import com.valrabex.bt.ViewIds;
import com.valrabex.bt.activity.aframe.BtActivity;
import com.valrabex.bt.bean.launcher.OnLineConfig;
import com.valrabex.bt.callback.Codes;
import com.valrabex.bt.config.ConfigListener;

/**
 * 启动页。
 */
public class SplashActivity extends BtActivity implements SplashAdListener, Codes, ConfigListener
{
    // 广告。
    SplashAdController adController;

    // 跳转任务。
    SplashNavigateTask navigator;

    // 初始化广告View。
    private void initAdView()
    {
        // 广告控制器。
        adController = new SplashAdController(this, findViewById(ViewIds.fl_splash_ad));
        // The activity receives the ad's finished, clicked and skipped events.
        adController.setListener(this);
    }

    // 显示Logo。
    private void showLogo()
    {
        ImageView logo = (ImageView)findViewById(ViewIds.iv_logo);
        String bantangKey = BtApp.getBantangKey();
        // The comparison ignores case; any other key, including null, falls back to the default
        // logo.
        if ("_360".equalsIgnoreCase(bantangKey))
        {
            logo.setImageResource(DrawableRes.splash_logo_360);
        }
        else
        {
            logo.setImageResource(DrawableRes.splash_logo);
        }
    }

    // 开始等待。1秒后检查广告是否准备好。
    private void startWaitTimer()
    {
        // Needs adController set by initAdView; posting on the ad view runs the task on the main
        // thread after one second.
        adController.getView().postDelayed(new SplashWaitTask(this), 1000);
    }

    // 隐藏导航栏。
    private void setFullScreen()
    {
        if (CompatUtils.isSystemUiSupported())
        {
            // OR-ing keeps the flags already set on the decor view and only adds the
            // hide-navigation bit.
            int visibility = getWindow().getDecorView().getSystemUiVisibility() | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
            getWindow().getDecorView().setSystemUiVisibility(visibility);
        }
    }

    // 记录启动。
    private void recordLaunch()
    {
        // Despite the name, this holds the package version code; a stored code that differs marks
        // an install or upgrade and stamps its time.
        int currentStartTimes = PackageUtils.getVersionCode();
        if (BtApp.getAppSettings().getVersionCode() != currentStartTimes)
        {
            BtApp.getAppSettings().setVersionCode(currentStartTimes);
            BtApp.getAppSettings().setVersionUpdateTime(System.currentTimeMillis());
        }

        // 首次启动时间。
        if (BtApp.getAppSettings().getFirstOpenTime() <= 0)
        {
            BtApp.getAppSettings().setFirstOpenTime(System.currentTimeMillis());
        }

        BtApp.getAppSettings().incrementAppOpenCount();
    }

    @Override
    public void onAttached()
    {
    }

    @Override
    public void onStartTimesChanged(int localStartTimes)
    {
        // Only the value -11 resets the backup domain; every other value is ignored.
        if (localStartTimes == -11)
        {
            BtApp.resetBackupDomain();
        }
    }

    @Override
    public void onConfigChanged(OnLineConfig onlineConfig)
    {
        if (isFinishing() || null == onlineConfig)
        {
            return;
        }

        // 广告处理。
        adController.showAd(onlineConfig.getStart_ad());
    }

    /**
     * Countdown completion navigates with the ad URL, like a click; getAdUrl gives an empty string
     * without an ad, which opens the main screen plainly.
     */
    @Override
    public void onAdFinished()
    {
        if (isFinishing())
        {
            return;
        }

        // 跳转。
        navigator.navigate(adController.getAdUrl());
    }

    @Override
    public void onAdClicked()
    {
        if (isFinishing())
        {
            return;
        }

        // 跳转。
        navigator.navigate(adController.getAdUrl());
    }

    /**
     * Skipping calls run, which navigates with an empty URL, so the ad link is not opened.
     */
    @Override
    public void onAdSkipped()
    {
        if (isFinishing())
        {
            return;
        }

        // 跳转。
        navigator.run();
    }

    @Override
    protected void initTitleView()
    {
    }

    @Override
    protected void initContentView()
    {
        initAdView();

        showLogo();
    }

    @Override
    protected void initData()
    {
        // 跳转器。
        navigator = new SplashNavigateTask(this);

        // 记录启动。
        recordLaunch();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // 隐藏导航栏。
        setFullScreen();

        setContentView(LayoutIds.act_splash);

        BtApp.getDomainStore().registerListener((ConfigListener) this);

        // 等待时间。
        startWaitTimer();

        StartupUtils.initEnvironment();

        StartupUtils.initServices();
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();

        // Pairs with the registration in onCreate so the store stops calling back into a destroyed
        // activity.
        BtApp.getDomainStore().removeListener(this);
    }
}
