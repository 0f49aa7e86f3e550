/*
 * Forwards a click on a category child cell to the adapter as an item-view click at the cell's
 * bound position.
 */
package com.valrabex.bt.adapter.listing;

import android.view.View;

class ProductCategoryChildClickListener implements View.OnClickListener {

	final ProductCategoryChildHolder	holder;
	final ProductCategoryChildAdapter	adapter;

	ProductCategoryChildClickListener(ProductCategoryChildHolder holder, ProductCategoryChildAdapter adapter) {
		this.holder = holder;
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		holder.adapter.onItemViewClick(holder.position, v);
	}

}
