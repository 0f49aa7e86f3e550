/*
 * Callback for a product being chosen, with its isFavor flag, and for count changes.
 */
package com.valrabex.bt.activity.product;

import com.valrabex.bt.bean.product.Product;

public interface ProductActionListener {
	
	public void onProductChosen( Product product , boolean isFavor );
	
	public void onCountChanged( int count );

}
