/*
 * Forwards a click on a topic category cell to the adapter as an item-view click at the cell's
 * bound position.
 */
package com.valrabex.bt.adapter.listing;

import android.view.View;

class TopicCategoryClickListener implements View.OnClickListener {

	final TopicCategoryHolder	holder;
	final TopicCategoryAdapter	adapter;

	TopicCategoryClickListener(TopicCategoryHolder holder, TopicCategoryAdapter adapter) {
		this.holder = holder;
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		holder.adapter.onItemViewClick(holder.position, v);
	}

}
