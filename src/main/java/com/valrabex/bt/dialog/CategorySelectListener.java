/*
 * Callback contract for receiving the category a user picks.
 */
package com.valrabex.bt.dialog;

import com.valrabex.bt.bean.product.ProductCategoryGroup;

public interface CategorySelectListener
{
	public void onCategorySelected(ProductCategoryGroup category);
}
