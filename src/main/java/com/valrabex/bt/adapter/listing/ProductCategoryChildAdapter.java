/*
 * Adapter that lays out category children three to a row, with each row bound by a
 * ProductCategoryChildRowHolder built from this adapter.
 */
package com.valrabex.bt.adapter.listing;

import com.rentalor.adapter.ExAdapter;
import com.rentalor.adapter.ExViewHolder;
import com.valrabex.bt.bean.product.ProductCategoryChild;
import com.valrabex.bt.callback.Codes;

public class ProductCategoryChildAdapter extends ExAdapter<ProductCategoryChild> implements Codes {

	/**
	 * A third of screenWidth.
	 */
	int	columns	= screenWidth / 3;
	int	padding;

	public ProductCategoryChildAdapter(int padding) {
		super();
		this.padding = padding;
	}

	@Override
	protected ExViewHolder createViewHolder(int typeID) {
		return new ProductCategoryChildRowHolder(this);
	}

	@Override
	public int getCount() {

		// three children per row
		int count = super.getCount();
		// Empty data gives zero rows.
		if (count > 0) {
			count += 3;
			// Rounds up: 4 children give (4+3-1)/3 = 2 rows, and 3 give 1.
			return (count - 1) / 3;
		} else {
			return 0;
		}
	}

}
