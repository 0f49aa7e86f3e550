/*
 * Click listener that hands the feedback activity's content field to its keyboard helper's
 * hideInputAndFinish.
 */
package com.valrabex.bt.activity.setting;

import android.view.View;

class FeedbackClickListener implements View.OnClickListener {

    final FeedbackActivity feedbackActivity;

    FeedbackClickListener(FeedbackActivity feedbackActivity) {
        this.feedbackActivity = feedbackActivity;
    }

    @Override
    public void onClick(View v) {
        // Both fields are read at click time, so the activity must set them before a click
        // arrives.
        feedbackActivity.keyboardHelper.hideInputAndFinish(feedbackActivity.contentEdit);
    }

}
