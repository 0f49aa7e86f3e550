/*
 * Forwards an item-view click to the owning product category fragment, passing the clicked
 * position to its openChild method.
 */
package com.valrabex.bt.activity.search;

import android.view.View;

import com.rentalor.adapter.OnItemViewClickListener;

class ChildClickListener implements OnItemViewClickListener {
	final SearchMainCategoryProductFra owner;
	
	ChildClickListener(SearchMainCategoryProductFra fra)
	{
		owner = fra;
	}
	
	@Override
	public void onItemViewClick(int position, View v)
	{
		owner.openChild(position);
	}
	
}
