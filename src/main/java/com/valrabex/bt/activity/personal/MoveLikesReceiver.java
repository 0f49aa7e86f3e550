/*
 * Listens for like-change broadcasts for MoveLikesProductAct. Only for the folder-update action
 * does it pass the intent to the activity's fragment to refresh its folder; any other action is
 * ignored.
 */
package com.valrabex.bt.activity.personal;

import android.content.Context;
import android.content.Intent;

import com.valrabex.bt.receiver.LikeChangeReciver;

class MoveLikesReceiver extends LikeChangeReciver
{
    final MoveLikesProductAct activity;

    MoveLikesReceiver(MoveLikesProductAct activity)
    {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent)
    {
        if ("com.valrabex.bt.like.update.folder".equals(intent.getAction()))
        {
            activity.fragment.updateFolderFromIntent(intent);
        }
    }
}
