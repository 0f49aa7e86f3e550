/*
 * Broadcast receiver that reloads MessageListFra's data for any intent it receives, without
 * checking the action. It skips a fragment that is finishing so a screen being torn down is not
 * reloaded.
 */
package com.valrabex.bt.activity.personal;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class MessageReloadReceiver extends BroadcastReceiver
{
    final MessageListFra fragment;

    MessageReloadReceiver(MessageListFra fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent)
    {
        // 界面已销毁, 忽略它.
        if (fragment.isFinishing())
        {
            return;
        }

        fragment.reloadData();
    }
}
