package com.valrabex.bt.activity.pimage;

class PImagePublishReloadRunnable implements Runnable {
	final PImagePublishActivity activity;

	PImagePublishReloadRunnable(PImagePublishActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.showDiscardDialog();
	}
}
