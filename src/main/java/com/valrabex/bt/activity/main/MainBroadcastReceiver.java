/*
 * Receiver that hands every broadcast intent to MainAct.handleMainReceive; unlike the fragment
 * receivers, it does not check whether anything is finishing.
 */
package com.valrabex.bt.activity.main;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * MainAct广播接收
 */
class MainBroadcastReceiver extends BroadcastReceiver
{
    final MainAct fragment;

    MainBroadcastReceiver(final MainAct fragment)
    {
        this.fragment = fragment;
    }

    @Override public void onReceive(Context context, Intent intent)
    {
        fragment.handleMainReceive(intent);
    }
}
