/*
 * Forwards each click on its view to the feedback activity's submitFeedback method; the listener
 * keeps no state of its own.
 */
package com.valrabex.bt.activity.setting;

import android.view.View;

class FeedbackSubmitClickListener implements View.OnClickListener {
    final FeedbackActivity feedbackActivity;

    FeedbackSubmitClickListener(FeedbackActivity feedbackActivity) {
        this.feedbackActivity = feedbackActivity;
    }

    @Override
    public void onClick(View v) {
        feedbackActivity.submitFeedback();
    }
}
