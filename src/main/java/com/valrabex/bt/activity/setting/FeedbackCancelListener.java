/*
 * Closes the feedback screen when its dialog is cancelled, by dismissing the dialog and then
 * finishing the owning feedback activity.
 */
package com.valrabex.bt.activity.setting;

import android.content.DialogInterface;

class FeedbackCancelListener implements DialogInterface.OnCancelListener {
	final FeedbackActivity feedbackActivity;
	
	FeedbackCancelListener(FeedbackActivity feedbackActivity) {
		this.feedbackActivity = feedbackActivity;
	}
	
	@Override
	public void onCancel(DialogInterface dialog) {
		dialog.dismiss();
    	feedbackActivity.finish();
	}
}
