/*
 * Manages the ad area of the launch screen. bindView wires clicks on the skip label and the image
 * and starts with the ad hidden; showAd stores the ad and either hides and clears the view or
 * starts loading its picture. The countdown is a chain of messages with what 1, each delayed 1000
 * ms and carrying the remaining milliseconds in arg1, handled by CountdownHandler; clicks on the
 * image or skip label remove pending messages before telling the listener, so a queued tick cannot
 * also report the ad finished.
 */
package com.valrabex.bt.activity.launcher;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.LinearInterpolator;
import android.widget.TextView;

import com.rentalor.asyncimage.AsyncImageView;
import com.rentalor.ui.ViewWithArgsController;
import com.rentalor.util.BackgroundUtils;
import com.valrabex.bt.ViewIds;
import com.valrabex.bt.bean.launcher.Advertising;
import com.valrabex.bt.callback.Codes;
import com.valrabex.bt.helper.DrawableFactory;
import com.valrabex.lib.analytics.StatsReporter;

/**
 * 启动页广告控制器。
 */
public class SplashAdController extends ViewWithArgsController implements View.OnClickListener
{
    // 广告图。
    private AsyncImageView adImage;

    // 跳过。
    TextView skipText;

    // 广告。
    private Advertising ad;

    // 广告加载结果。
    boolean adLoaded;

    // 广告事件监听器。
    SplashAdListener listener;

    // 消息码。
    private final int countdownWhat = 1;

    // 计时+UI处理器。
    private Handler countdownHandler;

    public SplashAdController(Activity activity, View adbg)
    {
        super(activity, adbg);

        countdownHandler = new CountdownHandler(this);
    }

    // 调度倒计时任务。
    void scheduleCountdown(int millisUntilFinished)
    {
        // Each call queues exactly one tick; the chain continues only because CountdownHandler
        // calls back here until zero.
        Message msg = countdownHandler.obtainMessage();
        msg.what = countdownWhat;
        msg.arg1 = millisUntilFinished;
        countdownHandler.sendMessageDelayed(msg, 1000L);
    }

    // 设置跳转信息。
    void updateSkipText(long leftTimeInMills)
    {
        // Integer division truncates, so 1500 ms shows 1.
        skipText.setText("跳过 " + leftTimeInMills / 1000);
    }

    // 是否显示跳过按钮。
    final boolean isSkipShown()
    {
        return null == ad ? false : ad.isSkip_show();
    }

    // 广告时长，毫秒为单位。
    final long getAdDuration()
    {
        // ad_time is in seconds; without an ad the duration defaults to 2000 ms.
        return null == ad ? 2000L : ad.getAd_time() * 1000L;
    }

    // 取消倒计时计时器。
    private void cancelCountdown()
    {
        countdownHandler.removeMessages(countdownWhat);
    }

    @Override
    protected void bindView(View contentView, Object... args)
    {
        // 跳过。
        skipText = (TextView)contentView.findViewById(ViewIds.tv_skip);
        BackgroundUtils.setBackground(skipText, DrawableFactory.createDefaultShape());
        skipText.setOnClickListener(SplashAdController.this);

        // 图片。
        adImage = (AsyncImageView)contentView.findViewById(ViewIds.aiv_ad);
        adImage.setFadeInEnabled(false);
        adImage.setOnClickListener(SplashAdController.this);
        adImage.setImageLoadListener(new SplashImageListener(this));

        // 隐藏广告。
        showAd(null);
    }

    // 设置广告监听器。
    public void setListener(SplashAdListener listener)
    {
        this.listener = listener;
    }

    // 展示广告。
    public void showAd(Advertising ad)
    {
        // 记录广告。
        this.ad = ad;

        // 无广告。
        if (null == ad || !ad.is_show())
        {
            // Covers both a null ad and one whose config flag says not to show it; clearing the
            // image drops any picture from an earlier ad.
            hideView();

            // 清除广告图片。
            adImage.clearImage(true);

            return;
        }

        // 加载广告图。
        adImage.loadImage(ad.getPic(), Codes.SPLASH_IMAGE_WIDTH, Codes.SPLASH_IMAGE_HEIGHT);
    }

    // 广告是否可用。当广告准备好后，才退出启动页。
    public boolean isAdReady()
    {
        // The config flag alone is not enough: adLoaded must also be true, and a null ad is never
        // ready.
        return null == ad ? false : ad.is_show() && adLoaded;
    }

    // 渐显。
    public void playExitAnimation()
    {
        AlphaAnimation alphaAnimation = new AlphaAnimation(0.0F, 1.0F);
        alphaAnimation.setInterpolator(new LinearInterpolator());
        alphaAnimation.setDuration(1000);
        // setFillAfter keeps the view fully opaque after the 1000 ms fade instead of reverting.
        alphaAnimation.setFillAfter(true);
        alphaAnimation.setAnimationListener(new SplashAnimListener(this));
        getView().startAnimation(alphaAnimation);
        StatsReporter.onEvent(getActivity(), "CLICK_SPLASH_ADVERT_SHOW");
    }

    // 获取广告跳转路径。
    public String getAdUrl()
    {
        return null == ad ? "" : ad.getAd_url();
    }

    @Override
    public void onClick(View v)
    {
        // Without a listener the click is ignored entirely, and the countdown keeps running.
        if (listener == null)
        {
            return;
        }

        // 广告被点击。
        if (v.getId() == ViewIds.aiv_ad)
        {
            // 停止倒计时。
            cancelCountdown();

            listener.onAdClicked();

            StatsReporter.onEvent(getActivity(), "CLICK_SPLASH_ADVERT_CLICK");
        }
        // 跳过被点击了。
        else if (v.getId() == ViewIds.tv_skip)
        {
            // 停止倒计时。
            cancelCountdown();

            listener.onAdSkipped();

            StatsReporter.onEvent(getActivity(), "CLICK_SPLASH_ADVERT_SKIP");
        }
    }
}
