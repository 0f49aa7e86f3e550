/*
 * Share button handler that opens the activity's share dialog only once topicInfo is set; before
 * that, clicks are ignored.
 */
package com.valrabex.bt.activity.topic;

import android.view.View;

class ShareClickListener implements View.OnClickListener {

    final TopicInfoAct activity;


    ShareClickListener(TopicInfoAct activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(View v) {
            if (activity.topicInfo != null) {
                activity.showShareDialog();
            }
        }
}
