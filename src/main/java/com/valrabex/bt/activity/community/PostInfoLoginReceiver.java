/*
 * On a login broadcast, the post detail activity's fragment reloads its avatar. The intent's
 * action is not checked.
 */
package com.valrabex.bt.activity.community;

import android.content.Context;
import android.content.Intent;

import com.valrabex.bt.receiver.UserLoginReciver;

class PostInfoLoginReceiver extends UserLoginReciver {

    final PostInfoAct activity;

    PostInfoLoginReceiver(PostInfoAct activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        activity.postInfoFra.loadAvatar();
    }
}
