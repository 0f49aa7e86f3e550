/*
 * Forwards a click on any picture page, whatever its position, to the header's pageListener. The
 * click is ignored when no listener has been set.
 */
package com.valrabex.bt.activity.product;

import android.view.View;

import com.rentalor.adapter.OnItemViewClickListener;

class HeaderPageClickListener implements OnItemViewClickListener {

	final ProductInfoHeaderView header;

	HeaderPageClickListener(ProductInfoHeaderView header) {
		this.header = header;
	}

	@Override
	public void onItemViewClick(int position, View view) {
		if (header.pageListener != null) header.pageListener.onPageClick();
	}
}
