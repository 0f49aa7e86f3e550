/*
 * Handles the server reply to a praise toggle on one product comment. On success it flips the
 * comment's praise flag, swaps the row's icon and moves the count up or down by one, keeping the
 * model and the row's TextView in step. A failed request only shows a toast. The framework's
 * result hook casts its data to Result and passes it to onPraiseResult.
 */
package com.valrabex.bt.activity.product;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.rentalor.util.NumberUtils;
import com.rentalor.util.ToastUtil;
import com.valrabex.bt.DrawableRes;
import com.valrabex.bt.ViewIds;
import com.valrabex.bt.bean.common.Result;
import com.valrabex.bt.bean.product.Info.CommentItem;
import com.valrabex.lib.http.HttpCallback;
import com.valrabex.lib.result.ApiResult;

class CommentPraiseCallback extends HttpCallback {
	
	final CommentItem comment; 
	final View view;
	final ProductInfoFra fragment;
	
	CommentPraiseCallback(final ProductInfoFra fragment, Class<?> clazz , final CommentItem comment , final View view) {
		super(clazz);
		this.fragment = fragment;
		this.comment = comment;
		this.view = view;
	}
	
	@Override
	public void onTaskResponse(ApiResult result) {
		super.onTaskResponse(result);
	}
	
	@Override
	public void onTaskFailed(int errorCode , String message) {
		ToastUtil.show("失败");
	}

	public void onPraiseResult(Result d) {
		// A non-success reply leaves both the comment and its row untouched.
		if (d.isSucess()) {
			// which is the step for the count: -1 to take praise back, +1 to give it.
			int which = -1;
			if (comment.is_praise()) {
				which=-1;
				((ImageView)view.findViewById(ViewIds.praiseIcon)).setImageResource(DrawableRes.praiseOff);
				comment.setIs_praise(false);
			} else {
				which=1;
				comment.setIs_praise(true);
				((ImageView)view.findViewById(ViewIds.praiseIcon)).setImageResource(DrawableRes.praiseOn);
			}
			// If praise is "5" and was already given, which is -1, so the stored and shown count
			// become 4.
			int count = NumberUtils.parseInt(comment.getPraise(), 0) + which;
			comment.setPraise(count + "");
			((TextView)view.findViewById(ViewIds.commentPraiseCount)).setText(count + "");
		}
	}

	/**
	 * The cast throws ClassCastException if anything other than an ApiResult arrives.
	 */
	public void onTaskResponse(Object result) {
		onTaskResponse((ApiResult)result);
	}

	@Override
	public void onTaskResult(Object d) {
		onPraiseResult((Result)d);
	}

}
