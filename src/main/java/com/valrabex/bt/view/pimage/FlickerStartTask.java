/*
 * Runnable that expands all tags in the frame's tag view, then marks the frame ready.
 */
package com.valrabex.bt.view.pimage;

class FlickerStartTask implements Runnable {
	final TagFrameView frame;

	FlickerStartTask(TagFrameView flickerView) {
		this.frame = flickerView;
	}

	@Override
	public void run() {
		frame.tagView.expandTags(true);
		frame.ready =true;
	}
}
