/*
 * Shows a section heading taken from the ItemTitle row at this holder's position.
 */
package com.valrabex.bt.adapter.product.holder;

import android.view.View;
import android.widget.TextView;

import com.rentalor.adapter.ExViewHolderBase;
import com.valrabex.bt.LayoutIds;
import com.valrabex.bt.ViewIds;
import com.valrabex.bt.adapter.product.ProductInfoListAdapter;
import com.valrabex.bt.bean.product.Info.ItemTitle;

public final class ItemTitleViewHolder extends ExViewHolderBase {
	private TextView titleView;
	private ProductInfoListAdapter adapter;

	public ItemTitleViewHolder(ProductInfoListAdapter adapter) {
		this.adapter = adapter;
	}

	@Override public int getLayoutId() {
		return LayoutIds.productInfoTitle;
	}

	@Override public void initConvertView(View rootView) {
		titleView = (TextView) rootView.findViewById(ViewIds.itemTitle);
	}

	@Override public void bindData() {
		// The cast relies on the adapter having created this holder for a TITLE_TYPE row.
		ItemTitle titleObj = (ItemTitle) adapter.getProductType(position);
		titleView.setText(titleObj.getTitle());
	}
}
