/*
 * Marks the square tab as needing a refresh when a login or logout broadcast arrives, leaving the
 * reload to the fragment.
 */
package com.valrabex.bt.activity.community;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class SquareLoginReceiver extends BroadcastReceiver {

    final MainTabSquareFra fragment;

    SquareLoginReceiver(MainTabSquareFra fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A finishing fragment is left untouched.
        if (fragment.isFinishing()) {
            return;
        }

        // Login and logout set the same flag; any other action changes nothing.
        if ("com.valrabex.bt.login".equals(intent.getAction())) {
            fragment.needRefresh = true;
        } else if ("com.valrabex.bt.logout".equals(intent.getAction())) {
            fragment.needRefresh = true;
        }
    }
}
