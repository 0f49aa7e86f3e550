package com.valrabex.bt.activity.setting;

import android.view.View;

class FeedbackClickListener2 implements View.OnClickListener {
    final FeedbackActivity feedbackActivity;

    FeedbackClickListener2(FeedbackActivity feedbackActivity) {
        this.feedbackActivity = feedbackActivity;
    }

    @Override
    public void onClick(View v) {
        feedbackActivity.submitFeedback();
    }
}
