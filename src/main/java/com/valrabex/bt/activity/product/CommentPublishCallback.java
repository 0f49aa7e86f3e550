/*
 * Handles the server reply to a posted comment for CommentAct. On failure it shows the message and
 * puts the send button back. On success it returns the new id and the posted text to the caller
 * and closes the screen.
 */
package com.valrabex.bt.activity.product;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.rentalor.util.ToastUtil;
import com.valrabex.bt.bean.EditId;
import com.valrabex.lib.http.HttpCallback;

class CommentPublishCallback extends HttpCallback<EditId> {

	final CommentSubmitClick submitClick;
	final String content;

	CommentPublishCallback(CommentSubmitClick submitClick, Class<EditId> type, String content) {
		super(type);
		this.submitClick = submitClick;
		this.content = content;
	}

	@Override
	public void onTaskFailed(int code, String msg) {
		ToastUtil.show(msg);
		// Reverses the progress-for-button swap made in CommentSubmitClick.onClick, so the user
		// can send again.
		submitClick.activity.progressBar.setVisibility(View.INVISIBLE);
		submitClick.activity.sendButton.setVisibility(View.VISIBLE);
	}

	@Override
	public void onTaskResult(EditId result) {
		ToastUtil.show("评论成功");
		// Reuses the launching intent as the result, so the extras it arrived with travel back
		// along with "result" (the EditId) and "content" (the submitted text).
		Intent intent = submitClick.activity.getIntent();
		intent.putExtra("result", result);
		intent.putExtra("content", content);
		submitClick.activity.setResult(Activity.RESULT_OK, intent);
		submitClick.activity.finish();
	}
}
