/*
 * Applies a category chosen in the filter dialog to the liked-products fragment, then reloads its
 * list.
 */
package com.valrabex.bt.activity.personal;

import com.valrabex.bt.bean.product.ProductCategoryGroup;
import com.valrabex.bt.dialog.CategorySelectListener;

class CategoryFilterListener implements CategorySelectListener {
	final ProductLikesFragment fragment;

	CategoryFilterListener(ProductLikesFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onCategorySelected(ProductCategoryGroup parent) {
		this.fragment.trackEvent("click_Filter_" + parent.getEn_name());
		
		// The group id is stored as a string before refreshData runs, so the reload starts with
		// the new id already in place.
		this.fragment.folderCount = ""+parent.getId();
		// The empty view shows the chosen group's icon and name.
		this.fragment.emptyImage.loadImage(parent.getIcon());
		this.fragment.emptyText.setText(parent.getName());
		this.fragment.refreshData(new Object[0]);
	}
}
