package com.valrabex.bt.adapter.product.holder;

import android.view.View;

import com.rentalor.adapter.ExViewHolderBase;
import com.valrabex.bt.LayoutIds;
import com.valrabex.bt.adapter.product.ProductInfoPageAdapter2;

public final class EmptyViewHolder extends ExViewHolderBase {
	private ProductInfoPageAdapter2 adapter;

	public EmptyViewHolder(ProductInfoPageAdapter2 adapter) {
		this.adapter = adapter;
	}

	@Override public int getLayoutId() {
		return LayoutIds.productInfoEmpty;
	}

	@Override public void initConvertView(View rootView) {
	}

	@Override public void bindData() {
	}
}
