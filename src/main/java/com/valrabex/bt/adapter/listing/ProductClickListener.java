/*
 * Passes a click on a product row to the adapter as an item-view click at the row's position.
 */
package com.valrabex.bt.adapter.listing;

import android.view.View;

class ProductClickListener implements View.OnClickListener {

	final ProductItemHolder	holder;

	ProductClickListener(ProductItemHolder holder) {
		this.holder = holder;
	}

	@Override
	public void onClick(View v) {
		holder.adapter.onItemViewClick(holder.position, v);
	}

}
