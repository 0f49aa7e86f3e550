/*
 * Receiver that refreshes the personal page's nickname text from the user held in app settings.
 */
package com.valrabex.bt.activity.main;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.valrabex.bt.BtApp;

class PersonalBroadcastReceiver extends BroadcastReceiver
{
    final PersonalFra fragment;

    PersonalBroadcastReceiver(final PersonalFra fragment)
    {
        this.fragment = fragment;
    }

    @Override public void onReceive(Context context, Intent intent)
    {
        // Skipped while the fragment is finishing or while its nickname view is still null; the
        // intent itself is never read.
        if (!fragment.isFinishing() && fragment.nicknameView != null)
        {
            fragment.nicknameView.setText(BtApp.getAppSettings().getUser().getNickname());
        }
    }
}
