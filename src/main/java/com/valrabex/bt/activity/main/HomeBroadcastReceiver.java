/*
 * Receiver that passes each broadcast intent to HomeFra.handleLoginBroadcast.
 */
package com.valrabex.bt.activity.main;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class HomeBroadcastReceiver extends BroadcastReceiver
{
    final HomeFra fragment;

    HomeBroadcastReceiver(final HomeFra fragment)
    {
        this.fragment = fragment;
    }

    @Override public void onReceive(Context context, Intent intent)
    {
        // Broadcasts that arrive while the fragment reports it is finishing are ignored, so they
        // never reach a fragment that is closing.
        if (!fragment.isFinishing())
        {
            fragment.handleLoginBroadcast(intent);
        }
    }
}
