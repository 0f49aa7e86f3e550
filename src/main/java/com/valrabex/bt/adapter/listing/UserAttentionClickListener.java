/*
 * Reports a tap on a user row's attention view to the adapter, with that row's position.
 */
package com.valrabex.bt.adapter.listing;

import android.view.View;

class UserAttentionClickListener implements View.OnClickListener {

	final UserItemHolder	holder;

	UserAttentionClickListener(UserItemHolder holder) {
		this.holder = holder;
	}

	@Override
	public void onClick(View v) {
		holder.adapter.onItemViewClick(holder.position, v);
	}

}
