/*
 * Reports a click to the comment holder's adapter, always passing the holder's avatar view and the
 * position the holder holds when clicked.
 */
package com.valrabex.bt.adapter.product.holder;

import android.view.View;

class AvatarClickListener implements View.OnClickListener {
	final CommentViewHolder holder;

	AvatarClickListener(CommentViewHolder holder) {
		this.holder = holder;
	}

	@Override public void onClick(View v) {
		holder.adapter.onItemViewClick(holder.position, holder.avatar);
	}
}
