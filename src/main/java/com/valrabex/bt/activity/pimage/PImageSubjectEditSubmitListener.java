/*
 * Submit click on the subject edit screen, delegated entirely to the activity's submitSubjectName.
 */
package com.valrabex.bt.activity.pimage;

import android.view.View;

class PImageSubjectEditSubmitListener implements View.OnClickListener {
	final PImageSubjectEditActivity activity;

	PImageSubjectEditSubmitListener(PImageSubjectEditActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.submitSubjectName();
	}
}
