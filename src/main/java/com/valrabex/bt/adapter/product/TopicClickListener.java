/*
 * Passes a click to the topic adapter's onItemViewClick with the position given at construction,
 * so each item needs its own instance.
 */
package com.valrabex.bt.adapter.product;

import android.view.View;

class TopicClickListener implements View.OnClickListener {
	final ProductInfoTopicAdapter adapter;
	final int position;

	TopicClickListener(ProductInfoTopicAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override public void onClick(View v) {
		adapter.onItemViewClick(position, v);
	}
}
