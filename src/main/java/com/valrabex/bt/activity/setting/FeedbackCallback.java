/*
 * Tracks a feedback submission with a progress dialog. A failure hides the progress dialog and
 * shows a failure toast. Any delivered result is treated as success: it hides the dialog, shows a
 * success toast and closes the feedback screen.
 */
package com.valrabex.bt.activity.setting;

import com.valrabex.bt.StringIds;
import com.valrabex.bt.bean.common.Result;
import com.valrabex.lib.http.HttpCallback;

class FeedbackCallback extends HttpCallback {
    final FeedbackActivity feedbackActivity;

    FeedbackCallback(FeedbackActivity feedbackActivity, Class<?> clazz) {
        super(clazz);
        this.feedbackActivity = feedbackActivity;
    }

    @Override
    public void onTaskPre() {
        feedbackActivity.showProgressDialog();
    }

    @Override
    public void onTaskFailed(int errorNo, String errorMsg) {
        feedbackActivity.dismissProgressDialog();
        feedbackActivity.showToast(StringIds.feedbackFailed);
    }

    /**
     * The Result fields are not inspected, so reaching onTaskResult is enough to count as success.
     */
    public void onFeedbackSent(Result bean) {
        feedbackActivity.dismissProgressDialog();
        feedbackActivity.showToast(StringIds.feedbackSuccess);
        feedbackActivity.finish();
    }

    @Override
    public void onTaskResult(Object data) {
           onFeedbackSent((Result) data);
    }
}
