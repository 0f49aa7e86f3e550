/*
 * Forwards a click to the comment holder's adapter, reading holder.position at click time so a
 * rebound holder reports its new position.
 */
package com.valrabex.bt.adapter.product.holder;

import android.view.View;

class CommentClickListener implements View.OnClickListener {
	final CommentViewHolder holder;

	CommentClickListener(CommentViewHolder holder) {
		this.holder = holder;
	}

	@Override public void onClick(View v) {
		holder.adapter.onItemViewClick(holder.position, v);
	}
}
