/*
 * Click handler that ignores which view was clicked and passes the activity's subject name input
 * to its leave helper's hideInputAndFinish.
 */
package com.valrabex.bt.activity.pimage;

import android.view.View;

class PImageSubjectEditAddListener implements View.OnClickListener {
	final PImageSubjectEditActivity activity;

	PImageSubjectEditAddListener(PImageSubjectEditActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.leaveHelper.hideInputAndFinish(activity.subjectNameInput);
	}
}
