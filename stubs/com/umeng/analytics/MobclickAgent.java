/*
 * Stand-in for com.umeng.analytics.MobclickAgent (Umeng analytics SDK: sends usage statistics to Umeng's servers,
 * which can't be reached from here). Page visits, events and errors go to the debug log (tag "MobclickAgent")
 * instead.
 */
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

public final class MobclickAgent {

    private static final String TAG = "MobclickAgent";

    private MobclickAgent() {
    }

    public static void onResume(Context context) {
        Log.d(TAG, "[" + AnalyticsConfig.appkey + "/" + AnalyticsConfig.channel + "] resume "
                + context.getClass().getName());
    }

    public static void onPause(Context context) {
        Log.d(TAG, "[" + AnalyticsConfig.appkey + "/" + AnalyticsConfig.channel + "] pause "
                + context.getClass().getName());
    }

    public static void onEvent(Context context, String eventId) {
        Log.d(TAG, "[" + AnalyticsConfig.appkey + "/" + AnalyticsConfig.channel + "] event " + eventId);
    }

    public static void onEvent(Context context, String eventId, String label) {
        Log.d(TAG, "[" + AnalyticsConfig.appkey + "/" + AnalyticsConfig.channel + "] event " + eventId + " "
                + label);
    }

    public static void reportError(Context context, String error) {
        Log.d(TAG, "[" + AnalyticsConfig.appkey + "/" + AnalyticsConfig.channel + "] error " + error);
    }

    public static void reportError(Context context, Throwable e) {
        Log.d(TAG, "[" + AnalyticsConfig.appkey + "/" + AnalyticsConfig.channel + "] error", e);
    }
}
