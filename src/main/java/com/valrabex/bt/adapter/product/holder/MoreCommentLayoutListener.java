/*
 * Forwards a click to the more-comments holder's adapter with the clicked view and the holder's
 * position as read when clicked.
 */
package com.valrabex.bt.adapter.product.holder;

import android.view.View;

class MoreCommentLayoutListener implements View.OnClickListener {
	final MoreCommentViewHolder holder;

	MoreCommentLayoutListener(MoreCommentViewHolder holder) {
		this.holder = holder;
	}

	@Override public void onClick(View v) {
		holder.adapter.onItemViewClick(holder.position, v);
	}
}
