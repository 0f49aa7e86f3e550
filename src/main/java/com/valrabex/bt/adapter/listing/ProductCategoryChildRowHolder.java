/*
 * Holds one row of three category child cells, padded top and bottom by the adapter's padding, so
 * list row n shows items 3n, 3n+1 and 3n+2.
 */
package com.valrabex.bt.adapter.listing;

import android.view.View;

import com.rentalor.adapter.ExViewHolderBase;
import com.valrabex.bt.LayoutIds;
import com.valrabex.bt.ViewIds;

final class ProductCategoryChildRowHolder extends ExViewHolderBase {

	final ProductCategoryChildAdapter	adapter;

	private ProductCategoryChildHolder	leftCell;
	private ProductCategoryChildHolder	centerCell;
	private ProductCategoryChildHolder	rightCell;

	ProductCategoryChildRowHolder(ProductCategoryChildAdapter adapter) {
		super();
		this.adapter = adapter;
	}

	@Override
	public int getLayoutId() {
		return LayoutIds.productCategoryChildRow;
	}

	@Override
	public void initConvertView(View view) {

		// Only top and bottom padding come from the adapter; left and right are set to zero.
		view.setPadding(0, adapter.padding, 0, adapter.padding);

		leftCell = new ProductCategoryChildHolder(adapter, view.findViewById(ViewIds.leftCell));
		centerCell = new ProductCategoryChildHolder(adapter, view.findViewById(ViewIds.centerCell));
		rightCell = new ProductCategoryChildHolder(adapter, view.findViewById(ViewIds.rightCell));
	}

	@Override
	public void bindData() {

		// For example, row 2 binds items 6, 7 and 8; each cell handles a missing item itself.
		leftCell.bind(position * 3);
		centerCell.bind(position * 3 + 1);
		rightCell.bind(position * 3 + 2);

	}
}
