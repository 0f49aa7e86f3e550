/*
 * Reloads the group detail fragment's data whenever this receiver gets a broadcast.
 */
package com.valrabex.bt.activity.community;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class GroupDetailReceiver extends BroadcastReceiver {

    final GroupDetailActFra fragment;

    GroupDetailReceiver(GroupDetailActFra fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Skips the reload once the fragment is finishing, so no load starts for a screen that is
        // closing.
        if (fragment.isFinishing()) {
            return;
        }
        fragment.loadData();
    }
}
