/*
 * Forwards a click to the page adapter's onItemViewClick with the position fixed at construction,
 * so each item needs its own instance.
 */
package com.valrabex.bt.adapter.product;

import android.view.View;

class ProductPageClickListener implements View.OnClickListener {
	final ProductInfoPageAdapter adapter;
	final int position;

	ProductPageClickListener(ProductInfoPageAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override public void onClick(View v) {
		adapter.onItemViewClick(position, v);
	}
}
