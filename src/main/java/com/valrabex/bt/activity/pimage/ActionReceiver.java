/*
 * Broadcast receiver that passes each received intent's action string to its PImageEditActivity,
 * which decides how to respond.
 */
package com.valrabex.bt.activity.pimage;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class ActionReceiver extends BroadcastReceiver {
    final PImageEditActivity activity;

    ActionReceiver(PImageEditActivity host) {
        this.activity = host;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        activity.handleTagEditAction(intent.getAction());
    }
}
