/*
 * Sends a page click on the product info page to the fragment's buy action.
 */
package com.valrabex.bt.activity.product;

class ProductInfoPageClickListener implements ProductInfoPageListener {
	
	final ProductInfoFra fragment;
	
	ProductInfoPageClickListener(final ProductInfoFra fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onPageClick() {
		fragment.onBuyClick();
	}

}
