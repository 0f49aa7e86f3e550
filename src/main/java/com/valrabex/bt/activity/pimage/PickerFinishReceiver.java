/*
 * Broadcast receiver that closes its PImagePickerActivity whenever it receives a broadcast,
 * whatever the intent holds.
 */
package com.valrabex.bt.activity.pimage;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class PickerFinishReceiver extends BroadcastReceiver {
    final PImagePickerActivity activity;

    PickerFinishReceiver(PImagePickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Avoids a second finish call when the activity is already closing.
        if (activity.isFinishing()) {
            return;
        }
        activity.finish();
    }
}
