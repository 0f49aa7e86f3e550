/*
 * Product list and count saved for one category page.
 */
package com.valrabex.bt.activity.product;

import com.valrabex.bt.bean.product.Product;

import java.util.List;

public class ProductListHolder {

	public List<Product> products;
	
	public int count;
}
