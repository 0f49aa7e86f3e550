/*
 * Gives the hot-comment split row its own fixed layout. The holder finds no views and binds no
 * data.
 */
package com.valrabex.bt.adapter.product.holder;

import android.view.View;

import com.rentalor.adapter.ExViewHolderBase;
import com.valrabex.bt.LayoutIds;
import com.valrabex.bt.adapter.product.ProductInfoListAdapter;

public final class EmptyViewHolder extends ExViewHolderBase {
	private ProductInfoListAdapter adapter;

	public EmptyViewHolder(ProductInfoListAdapter adapter) {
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
