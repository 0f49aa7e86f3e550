/*
 * On the first finger press over the edit view, refreshes the editor, hides the tag hint and asks
 * the canvas fragment to add a tag at that point.
 */
package com.valrabex.bt.activity.pimage;

import android.view.MotionEvent;
import android.view.View;

class PImageEditTouchListener implements View.OnTouchListener {
	final PImageEditActivity activity;

	PImageEditTouchListener(PImageEditActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			activity.editor.refresh();
			activity.canvasFragment.hideTagHint();
			activity.canvasFragment.onAddTagClick((int) event.getX(), (int) event.getY());
		}
		// Returning false leaves the event to the view's own touch handling.
		return false;
	}
}
