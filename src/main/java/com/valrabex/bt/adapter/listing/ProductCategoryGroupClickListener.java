/*
 * Reports a click on a group row to the adapter as an item-view click at that row's bound
 * position.
 */
package com.valrabex.bt.adapter.listing;

import android.view.View;

class ProductCategoryGroupClickListener implements View.OnClickListener {

	final ProductCategoryGroupHolder	holder;

	ProductCategoryGroupClickListener(ProductCategoryGroupHolder holder) {
		this.holder = holder;
	}

	@Override
	public void onClick(View v) {
		holder.adapter.onItemViewClick(holder.position, v);
	}

}
