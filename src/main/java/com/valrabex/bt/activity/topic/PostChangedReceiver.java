/*
 * Broadcast receiver that redraws the fragment's post list through its adapter, skipping the
 * refresh while the fragment reports it is finishing.
 */
package com.valrabex.bt.activity.topic;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 收到广播后刷新Post列表
 */
class PostChangedReceiver extends BroadcastReceiver {

    final TopicInfoFra fragment;


    PostChangedReceiver(TopicInfoFra fragment) {
        this.fragment = fragment;
    }


    @Override
    public void onReceive(Context context, Intent intent) {
        if (!fragment.isFinishing()) {
            fragment.postAdapter.notifyDataSetChanged();
        }
    }
}
