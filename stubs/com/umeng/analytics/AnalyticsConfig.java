/*
 * Stand-in for com.umeng.analytics.AnalyticsConfig (Umeng analytics SDK, not on any registry): the app key and
 * channel the analytics report under.
 */
package com.umeng.analytics;

public final class AnalyticsConfig {

    static volatile String appkey;
    static volatile String channel;

    private AnalyticsConfig() {
    }

    public static void setAppkey(String key) {
        appkey = key;
    }

    public static void setChannel(String name) {
        channel = name;
    }
}
