package com.valrabex.bt.activity.product;

import com.valrabex.bt.bean.product.RelativeProductInfo;
import com.valrabex.lib.request.RequestCallback;

class RelativeProductCallback extends RequestCallback {
	
	final ProductInfoFra fragment;
	
	RelativeProductCallback(final ProductInfoFra fragment, Class<?> clazz) {
		super(clazz);
		this.fragment = fragment;
	}
	
	@Override
	public void onFailure(int errorCode , String message) {
		
	}

	public void onRelativeProductLoaded(RelativeProductInfo d) {
		fragment.showRelativeProducts(d);
	}

	@Override
	public void onSuccess(Object d) {
		onRelativeProductLoaded((RelativeProductInfo)d);
	}

}
