package com.valrabex.bt.adapter.product.holder;

import android.view.View;

import com.valrabex.bt.ViewIds;
import com.valrabex.bt.view.ClickableTextSpan;

class AtUserSpan extends ClickableTextSpan {
	final CommentViewHolder holder;

	AtUserSpan(CommentViewHolder holder, String content) {
		super(content);
		this.holder = holder;
	}

	@Override public void onClick(View widget) {
		// tag marks that the @user part of the text was clicked
		widget.setTag(ViewIds.atUserClickTag, true);
		holder.adapter.onItemViewClick(holder.position, holder.contentText);
	}
}
