package com.valrabex.bt.activity.product;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.rentalor.util.NumberUtils;
import com.rentalor.util.ToastUtils;
import com.valrabex.bt.DrawableRes;
import com.valrabex.bt.ViewIds;
import com.valrabex.bt.bean.common.Result;
import com.valrabex.bt.bean.product.Info.CommentItem;
import com.valrabex.lib.request.RequestCallback;
import com.valrabex.lib.request.RequestResult;

class CommentPraiseCallback extends RequestCallback {
	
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
	public void onResult(RequestResult result) {
		super.onResult(result);
	}
	
	@Override
	public void onFailure(int errorCode , String message) {
		ToastUtils.show("失败");
	}

	public void onPraiseResult(Result d) {
		if (d.isSucess()) {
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
			int count = NumberUtils.toInt(comment.getPraise(), 0) + which;
			comment.setPraise(count + "");
			((TextView)view.findViewById(ViewIds.praiseCount)).setText(count + "");
		}
	}

	@Override
	public void onResult(Object result) {
		onResult((RequestResult)result);
	}

	@Override
	public void onSuccess(Object d) {
		onPraiseResult((Result)d);
	}

}
