/*
 * Receiver that reloads the message center's messages on any broadcast, without reading the
 * intent.
 */
package com.valrabex.bt.activity.main;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class MessageBroadcastReceiver extends BroadcastReceiver
{
    final MessageCenterFra fragment;

    MessageBroadcastReceiver(final MessageCenterFra fragment)
    {
        this.fragment = fragment;
    }

    @Override public void onReceive(Context context, Intent intent)
    {
        // No reload happens once the fragment reports it is finishing.
        if (!fragment.isFinishing())
        {
            fragment.reloadMessages();
        }
    }
}
