/*
 * Forwards like-change broadcasts with the folder-update action to
 * ProductLikesFragment.updateFolder and ignores any other action. It does for this fragment what
 * MoveLikesReceiver does for MoveLikesProductAct.
 */
package com.valrabex.bt.activity.personal;

import android.content.Context;
import android.content.Intent;

import com.valrabex.bt.receiver.LikeChangeReciver;

class ProductLikesReceiver extends LikeChangeReciver
{
    final ProductLikesFragment fragment;

    ProductLikesReceiver(ProductLikesFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent)
    {
        if ("com.valrabex.bt.like.update.folder".equals(intent.getAction()))
        {
            fragment.updateFolder(intent);
        }
    }
}
