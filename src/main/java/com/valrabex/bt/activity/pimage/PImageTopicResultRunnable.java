/*
 * Returns the trimmed subject-name input to the caller as the topicName extra with RESULT_OK, then
 * finishes the edit activity.
 */
package com.valrabex.bt.activity.pimage;

import android.app.Activity;
import android.content.Intent;

class PImageTopicResultRunnable implements Runnable {
	final PImageSubjectEditActivity activity;

	PImageTopicResultRunnable(PImageSubjectEditActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		Intent result = new Intent();
		// Whitespace-only input comes back as an empty string, not null.
		result.putExtra("topicName", activity.subjectNameInput.getEditableText().toString().trim());
		activity.setResult(Activity.RESULT_OK, result);
		activity.finish();
	}
}
