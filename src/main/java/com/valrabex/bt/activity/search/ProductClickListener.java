/*
 * Opens the product detail screen for a clicked row. It looks up the product at that position in
 * the owning list fragment's adapter and passes on its id.
 */
package com.valrabex.bt.activity.search;

import android.view.View;

import com.rentalor.adapter.OnItemViewClickListener;
import com.valrabex.bt.activity.product.ProductInfoAct;
import com.valrabex.bt.bean.search.Product;

class ProductClickListener implements OnItemViewClickListener {
	final SearchMainCategoryProductListFra owner;
	
	ProductClickListener(SearchMainCategoryProductListFra fra)
	{
		owner = fra;
	}
	
	@Override
	public void onItemViewClick(int position, View v)
	{
		Product bt = owner.adapter.getItem(position);
		ProductInfoAct.start(owner.getActivity(), bt.getId());
	}
	
}
