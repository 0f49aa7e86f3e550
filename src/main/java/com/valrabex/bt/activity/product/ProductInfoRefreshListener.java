package com.valrabex.bt.activity.product;

class ProductInfoRefreshListener implements ProductInfoPageListener {
	
	final ProductInfoFra fragment;
	
	ProductInfoRefreshListener(final ProductInfoFra fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onPageClick() {
		fragment.onBuyClick();
	}

}
