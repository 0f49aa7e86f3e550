/*
 * Sends a nickname click to the comment holder's adapter with the position read at click time, so
 * the receiver gets the same arguments as for an avatar click.
 */
package com.valrabex.bt.adapter.product.holder;

import android.view.View;

class NicknameClickListener implements View.OnClickListener {
	final CommentViewHolder holder;

	NicknameClickListener(CommentViewHolder holder) {
		this.holder = holder;
	}

	@Override public void onClick(View v) {
		// handled like an avatar click
		holder.adapter.onItemViewClick(holder.position, holder.avatar);
	}
}
