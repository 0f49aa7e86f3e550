/*
 * Passes a click and the clicked view to the more-comments holder's adapter, with the holder's
 * position read at click time.
 */
package com.valrabex.bt.adapter.product.holder;

import android.view.View;

class MoreCommentTextListener implements View.OnClickListener {
	final MoreCommentViewHolder holder;

	MoreCommentTextListener(MoreCommentViewHolder holder) {
		this.holder = holder;
	}

	@Override public void onClick(View v) {
		holder.adapter.onItemViewClick(holder.position, v);
	}
}
