/*
 * Defers a call to the publish activity's showDiscardDialog until run, keeping only the activity
 * reference.
 */
package com.valrabex.bt.activity.pimage;

class PImagePublishDiscardDialogRunnable implements Runnable {
	final PImagePublishActivity activity;

	PImagePublishDiscardDialogRunnable(PImagePublishActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.showDiscardDialog();
	}
}
