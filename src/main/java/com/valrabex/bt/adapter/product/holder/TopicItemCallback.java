/*
 * Relays a click from a nested list to the outer adapter with the holder's own position.
 */
package com.valrabex.bt.adapter.product.holder;

import android.view.View;

import com.rentalor.adapter.OnItemViewClickListener;

class TopicItemCallback implements OnItemViewClickListener {
	final TopicViewHolder holder;

	TopicItemCallback(TopicViewHolder holder) {
		this.holder = holder;
	}

	@Override public void onItemViewClick(int position, View v) {
		// The inner position is stored as the view's tag, replacing any earlier tag, so the
		// receiver can read it with getTag.
		v.setTag(Integer.valueOf(position));
		holder.adapter.onItemViewClick(holder.position, v);
	}
}
