/*
 * Passes each edit of the comment text to CommentAct.updateSendButton, so the send button follows
 * the current content.
 */
package com.valrabex.bt.activity.product;

import com.valrabex.bt.view.SimpleTextWatcher;

class CommentTextWatcher extends SimpleTextWatcher {

	final CommentAct activity;

	CommentTextWatcher(CommentAct activity) {
		this.activity = activity;
	}

	@Override
	public void onTextChanged(CharSequence text, int start, int before, int end) {
		activity.updateSendButton(text);
	}
}
