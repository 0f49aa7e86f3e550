/*
 * List adapter for category groups that gives every row a ProductCategoryGroupHolder, whatever the
 * type id.
 */
package com.valrabex.bt.adapter.listing;

import com.rentalor.adapter.ExAdapter;
import com.rentalor.adapter.ExViewHolder;
import com.valrabex.bt.bean.product.ProductCategoryGroup;

public class ProductCategoryGroupAdapter extends ExAdapter<ProductCategoryGroup> {

	@Override
	protected ExViewHolder createViewHolder(int typeID) {
		return new ProductCategoryGroupHolder(this);
	}

}
