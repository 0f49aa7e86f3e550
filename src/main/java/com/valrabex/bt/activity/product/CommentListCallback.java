/*
 * Feeds one page of product comments from an HTTP task back into ProductInfoFra. The fragment is
 * told when loading starts, then gets either the error or the comment list. In both cases the
 * list's load-more footer is stopped afterwards, with the error variant on failure.
 */
package com.valrabex.bt.activity.product;

import com.valrabex.bt.bean.product.Info.CommentItem;
import com.valrabex.lib.http.HttpCallback;

import java.util.List;

final class CommentListCallback extends HttpCallback<List<CommentItem>> {

	final ProductInfoFra fragment;

	public CommentListCallback(ProductInfoFra fragment, Class type) {
		super(type);
		this.fragment = fragment;
	}

	@Override
	public void onTaskPre() {
		fragment.onLoadMoreStart();
	}

	@Override
	public void onTaskFailed(int errorCode, String msg) {
		fragment.onLoadMoreFailed(errorCode, msg);
		// The footer is stopped only after the fragment has handled the failure, so its error
		// state is shown last.
		fragment.getXListView().stopLoadMoreWithError();
	}

	@Override
	public void onTaskResult(List<CommentItem> result) {
		fragment.onCommentsLoaded(result);
		fragment.getXListView().stopLoadMore();
	}
}
