/*
 * Validates and posts a comment from CommentAct. A tap checks the text, swaps the send button for
 * a progress bar and hides the keyboard. Only then does CommentPublishTask call submitComment.
 * That builds the request from the activity's intent extras, and CommentPublishCallback finishes
 * or restores the screen.
 */
package com.valrabex.bt.activity.product;

import android.view.View;

import com.rentalor.http.task.HttpTask;
import com.rentalor.util.StringUtils;
import com.rentalor.util.ToastUtil;
import com.valrabex.bt.api.ProductApi;
import com.valrabex.bt.bean.EditId;
import com.valrabex.lib.analytics.StatsReporter;

class CommentSubmitClick implements View.OnClickListener {

	final CommentAct activity;

	CommentSubmitClick(CommentAct activity) {
		this.activity = activity;
	}

	final void submitComment(String content) {
		// The product id, the @-user id and the replied-to comment id all come from the launching
		// intent. A missing extra is passed on as null.
		String productId = activity.getIntent().getStringExtra("object_id");
		String atId = activity.getIntent().getStringExtra("at_user_id");
		String replyId = activity.getIntent().getStringExtra("commentId");
		HttpTask task = new HttpTask(ProductApi.addComment(productId, content, atId, replyId));
		task.setListener(new CommentPublishCallback(this, EditId.class, content));
		task.execute();
	}

	@Override
	public void onClick(View view) {
		String content = activity.contentEdit.getText().toString();
		// The length test uses >= 140, so 139 characters pass and 140 are rejected. Blank text
		// skips this test and is caught by the next one.
		if (!StringUtils.isBlank(content) && content.length() >= 140) {
			ToastUtil.show("不能超过140个字");
			return;
		}
		if (StringUtils.isBlank(content)) {
			ToastUtil.show("评论不能为空");
			return;
		}
		// The UI switches to the progress state before the keyboard is hidden, so a second tap
		// meets an invisible button.
		activity.progressBar.setVisibility(View.VISIBLE);
		activity.sendButton.setVisibility(View.INVISIBLE);
		activity.presenter.hideInputThenRun(activity.contentEdit, new CommentPublishTask(this, content));
		StatsReporter.onEvent(activity, "click_Publish");
	}
}
