/*
 * Forwards a click on a category group row to the owning fragment's selectGroup, passing the
 * clicked position unchanged.
 */
package com.valrabex.bt.activity.search;

import android.view.View;

import com.rentalor.adapter.OnItemViewClickListener;

class GroupClickListener implements OnItemViewClickListener {
	final SearchMainCategoryProductFra owner;
	
	GroupClickListener(SearchMainCategoryProductFra fra)
	{
		owner = fra;
	}
	
	@Override
	public void onItemViewClick(int position, View v)
	{
		owner.selectGroup(position);
	}
	
}
