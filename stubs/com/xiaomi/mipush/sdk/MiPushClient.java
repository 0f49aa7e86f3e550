/*
 * Stand-in for com.xiaomi.mipush.sdk.MiPushClient (Xiaomi push SDK: registers with the Xiaomi push service, which
 * does not exist here). It keeps this app's registration, alias and topics in memory and logs each call to the
 * Logger; no message is ever pushed by it (hand PushMessageReceiver what a test needs delivered).
 */
package com.xiaomi.mipush.sdk;

import android.content.Context;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class MiPushClient {

    private static final Set<String> TOPICS = new LinkedHashSet<String>();
    private static String appId;
    private static String alias;

    private MiPushClient() {
    }

    public static synchronized void registerPush(Context context, String id, String appKey) {
        appId = id;
        Logger.log("registerPush " + id);
    }

    public static synchronized void unregisterPush(Context context) {
        Logger.log("unregisterPush " + appId);
        appId = null;
        alias = null;
        TOPICS.clear();
    }

    public static synchronized void setAlias(Context context, String newAlias, String category) {
        alias = newAlias;
        Logger.log("setAlias " + newAlias);
    }

    public static synchronized void unsetAlias(Context context, String oldAlias, String category) {
        if (oldAlias != null && oldAlias.equals(alias)) {
            alias = null;
        }
        Logger.log("unsetAlias " + oldAlias);
    }

    public static synchronized void subscribe(Context context, String topic, String category) {
        TOPICS.add(topic);
        Logger.log("subscribe " + topic);
    }

    public static synchronized void unsubscribe(Context context, String topic, String category) {
        TOPICS.remove(topic);
        Logger.log("unsubscribe " + topic);
    }

    public static synchronized List<String> getAllTopic(Context context) {
        return new ArrayList<String>(TOPICS);
    }
}
