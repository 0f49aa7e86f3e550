/*
 * Click handler that forwards every click to the topic activity's onBackPressed, so a view acts
 * like the back key.
 */
package com.valrabex.bt.activity.topic;

import android.view.View;

class BackClickListener implements View.OnClickListener {

    final TopicInfoAct activity;


    BackClickListener(TopicInfoAct activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(View v) {
            activity.onBackPressed();
        }
}
