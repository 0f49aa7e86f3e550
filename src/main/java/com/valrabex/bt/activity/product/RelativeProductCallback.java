/*
 * Casts the HTTP reply to RelativeProductInfo and hands it to the fragment's showRelativeProducts;
 * a failed request leaves the fragment unchanged.
 */
package com.valrabex.bt.activity.product;

import com.valrabex.bt.bean.product.RelativeProductInfo;
import com.valrabex.lib.http.HttpCallback;

class RelativeProductCallback extends HttpCallback {
	
	final ProductInfoFra fragment;
	
	RelativeProductCallback(final ProductInfoFra fragment, Class<?> clazz) {
		super(clazz);
		this.fragment = fragment;
	}
	
	@Override
	public void onTaskFailed(int errorCode , String message) {
		
	}

	public void onRelativeProductLoaded(RelativeProductInfo d) {
		fragment.showRelativeProducts(d);
	}

	@Override
	public void onTaskResult(Object d) {
		onRelativeProductLoaded((RelativeProductInfo)d);
	}

}
