/*
 * Runnable that finishes the listener's activity; ProductGetInfoClickListener hands it to
 * hideInputThenRun.
 */
package com.valrabex.bt.activity.product;

class FinishActivityTask implements Runnable {
	
	final ProductGetInfoClickListener listener;
	
	 FinishActivityTask( ProductGetInfoClickListener listener) {
		this.listener = listener;
	}

	@Override
	public void run() {
		listener.activity.finish();
	}

}
