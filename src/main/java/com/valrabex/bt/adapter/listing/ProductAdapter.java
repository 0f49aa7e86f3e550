/*
 * Adapter for products, one per item, each bound by a ProductItemHolder given this adapter.
 */
package com.valrabex.bt.adapter.listing;

import com.rentalor.adapter.ExViewHolder;
import com.valrabex.bt.bean.search.Product;
import com.valrabex.bt.callback.Codes;

public class ProductAdapter extends BaseTypedAdapter<Product> implements Codes {

	@Override
	protected ExViewHolder createViewHolder(int typeID) {
		return new ProductItemHolder(this);
	}

}
