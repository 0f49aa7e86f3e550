/*
 * Reacts to a choice in a comment's text menu, matched by label text: reply opens CommentAct for
 * the comment, copy puts its content on the clipboard, report opens ReportAct, and delete sends a
 * request whose reply goes to CommentDeleteCallback. The dialog is dismissed after any choice,
 * including cancel or an unmatched label.
 */
package com.valrabex.bt.activity.product;

import android.view.View;

import com.valrabex.bt.activity.setting.ReportAct;
import com.valrabex.bt.api.ProductApi;
import com.valrabex.bt.bean.common.Result;
import com.valrabex.bt.bean.product.Info.CommentItem;
import com.valrabex.bt.dialog.ItemClickCallback;
import com.valrabex.bt.dialog.TextListDialog;

class CommentMenuListener implements ItemClickCallback {
	
	final TextListDialog dialog;
	final CommentItem comment;
	/**
	 * Row of the comment in the fragment's adapter, read by CommentDeleteCallback; it is not the
	 * menu index passed to onItemClick.
	 */
	final int position;
	final ProductInfoFra fragment;
	
	CommentMenuListener(final ProductInfoFra fragment, final CommentItem comment, final TextListDialog dialog , final int position) {
		this.fragment = fragment;
		this.comment = comment;
		this.dialog = dialog;
		this.position = position;
	}
	
	private void deleteComment(String commentId) {
		requestDeleteComment(commentId);
	}
	
	private void requestDeleteComment( String commentId ) {
		// Request id 3 goes to executeHttpTask; the callback keeps this listener to reach the
		// fragment and the row position.
		fragment.executeHttpTask(3 , ProductApi.deleteComment(commentId), new CommentDeleteCallback(this, Result.class));
	}

	@Override
	public void onItemClick(int position, String text, View itemView) {
		if ("回复".equals(text)) {
			fragment.trackEvent( "click_ReplyComment");
			// Records the comment being replied to on the fragment before CommentAct starts.
			fragment.replyTarget = comment;
			CommentAct.start(fragment.getActivity(), fragment.productInfo.getProduct().getId(), comment.getNickname(), comment.getUser_id(), comment.getId(),1);
		} else if ("复制".equals(text)) {
			fragment.trackEvent("click_CopyComment");
			fragment.copyToClipboard(comment.getConent());
		} else if ("举报".equals(text)) {
			fragment.trackEvent( "click_ReportComment");
			ReportAct.start(fragment.getActivity(), comment.getId(),1);
		} else if ("删除".equals(text)) {
			deleteComment(comment.getId());
			fragment.trackEvent( "click_DeleteComment");
		} else if ("取消".equals(text)) {
			
		}
		dialog.dismiss();
	}

}
