/*
 * Reports a click on a user row to the adapter as an item-view click at its position.
 */
package com.valrabex.bt.adapter.listing;

import android.view.View;

class UserRootClickListener implements View.OnClickListener {

	final UserItemHolder	holder;

	UserRootClickListener(UserItemHolder holder) {
		this.holder = holder;
	}

	@Override
	public void onClick(View v) {
		holder.adapter.onItemViewClick(holder.position, v);
	}

}
