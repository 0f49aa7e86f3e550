/*
 * Stand-in for com.xiaomi.mipush.sdk.PushMessageReceiver (Xiaomi push SDK; the real one is fed by the Xiaomi push
 * service, which does not exist here). It delivers what it is handed: a broadcast whose extras hold a
 * MiPushMessage (EXTRA_MESSAGE) goes to onReceiveMessage, one holding a MiPushCommandMessage (EXTRA_COMMAND) to
 * onCommandResult.
 */
package com.xiaomi.mipush.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class PushMessageReceiver extends BroadcastReceiver {

    public static final String EXTRA_MESSAGE = "key_message";
    public static final String EXTRA_COMMAND = "key_command";

    @Override public void onReceive(Context context, Intent intent) {
        Object message = intent.getSerializableExtra(EXTRA_MESSAGE);
        if (message instanceof MiPushMessage) {
            onReceiveMessage(context, (MiPushMessage) message);
        }
        Object command = intent.getSerializableExtra(EXTRA_COMMAND);
        if (command instanceof MiPushCommandMessage) {
            onCommandResult(context, (MiPushCommandMessage) command);
        }
    }

    public void onReceiveMessage(Context context, MiPushMessage message) {
    }

    public void onCommandResult(Context context, MiPushCommandMessage message) {
    }
}
