/*
 * Submit button handler: each click goes straight to the publish activity's publish step.
 */
package com.valrabex.bt.activity.pimage;

import android.view.View;

class PImagePublishSubmitListener implements View.OnClickListener {
	final PImagePublishActivity activity;

	PImagePublishSubmitListener(PImagePublishActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.publish();
	}
}
