/*
 * A clickable text span that reports a click to the comment holder's adapter as a click on the
 * holder's contentText, with its current position.
 */
package com.valrabex.bt.adapter.product.holder;

import android.view.View;

import com.valrabex.bt.ViewIds;
import com.valrabex.bt.view.ClickableTextSpan;

class ContentSpan extends ClickableTextSpan {
	final CommentViewHolder holder;

	ContentSpan(CommentViewHolder holder, String content) {
		super(content);
		this.holder = holder;
	}

	@Override public void onClick(View widget) {
		// The at-user click tag is set to false before reporting, marking this as a plain content
		// click.
		widget.setTag(ViewIds.atUserClickTag, false);
		holder.adapter.onItemViewClick(holder.position, holder.contentText);
	}
}
