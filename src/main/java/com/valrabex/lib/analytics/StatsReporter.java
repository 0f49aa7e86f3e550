/*
 * Forwards analytics calls to Umeng's MobclickAgent, but only after enable() has been called.
 * Until then every lifecycle, event and error method returns without doing anything. The app key
 * and channel setters go straight to AnalyticsConfig whatever the flag is, so they can be set
 * before enabling.
 */
package com.valrabex.lib.analytics;

import android.app.Activity;
import android.content.Context;

import com.umeng.analytics.AnalyticsConfig;
import com.umeng.analytics.MobclickAgent;

/**
 * 友盟分析包装类
 * 
 */
public class StatsReporter {

    /**
     * Starts false and nothing here sets it back, so once enable() runs, reporting stays on for
     * the life of the process.
     */
    private static boolean enabled;

    public static void setAppKey(String appKey) {
        AnalyticsConfig.setAppkey(appKey);
    }

    public static void setChannel(String channel) {
        AnalyticsConfig.setChannel(channel);
    }

    public static void onResume(Activity activity) {
        if (enabled) {
            MobclickAgent.onResume(activity);
        }
    }

    public static void onPause(Activity activity) {
        if (enabled) {
            MobclickAgent.onPause(activity);
        }
    }

    public static void onEvent(Context context, String event) {
        if (enabled) {
            MobclickAgent.onEvent(context, event);
        }
    }

    public static void onEvent(Context context, String event, String label) {
        if (enabled) {
            MobclickAgent.onEvent(context, event, label);
        }
    }

    public static void reportError(Context context, Throwable throwable) {
        if (enabled) {
            MobclickAgent.reportError(context, throwable);
        }
    }

    public static void reportError(Context context, String error) {
        if (enabled) {
            MobclickAgent.reportError(context, error);
        }
    }

    public static void enable() {
        enabled = true;
    }

}
