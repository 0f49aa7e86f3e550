/*
 * Passes a layout click and the clicked view to the comment holder's adapter, with the holder's
 * position as read when clicked.
 */
package com.valrabex.bt.adapter.product.holder;

import android.view.View;

class CommentLayoutClickListener implements View.OnClickListener {
	final CommentViewHolder holder;

	CommentLayoutClickListener(CommentViewHolder holder) {
		this.holder = holder;
	}

	@Override public void onClick(View v) {
		holder.adapter.onItemViewClick(holder.position, v);
	}
}
