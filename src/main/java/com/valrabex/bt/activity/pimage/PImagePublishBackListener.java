/*
 * Back button on the publish screen: finishes the activity only when confirmDiscardIfNeeded
 * returns false; a true result leaves it open.
 */
package com.valrabex.bt.activity.pimage;

import android.view.View;

class PImagePublishBackListener implements View.OnClickListener {
	final PImagePublishActivity activity;

	PImagePublishBackListener(PImagePublishActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (!activity.confirmDiscardIfNeeded()) {
			activity.finish();
		}
	}
}
