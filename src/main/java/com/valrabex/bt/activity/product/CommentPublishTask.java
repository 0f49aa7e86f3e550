/*
 * Defers CommentSubmitClick.submitComment with the already-validated text. CommentSubmitClick
 * passes it to the presenter's hideInputThenRun, so the request starts only after the keyboard is
 * hidden.
 */
package com.valrabex.bt.activity.product;

class CommentPublishTask implements Runnable {

	final CommentSubmitClick submitClick;
	final String content;

	CommentPublishTask(com.valrabex.bt.activity.product.CommentSubmitClick submitClick, String content) {
		this.submitClick = submitClick;
		this.content = content;
	}

	@Override
	public void run() {
		submitClick.submitComment(content);
	}
}
