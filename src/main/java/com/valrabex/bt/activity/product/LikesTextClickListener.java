/*
 * Routes taps on the likes-count text to ProductInfoHeaderView.onLikesClick.
 */
package com.valrabex.bt.activity.product;

import android.view.View;

class LikesTextClickListener implements View.OnClickListener {

	final ProductInfoHeaderView header;

	LikesTextClickListener(ProductInfoHeaderView header) {
		this.header = header;
	}

	@Override
	public void onClick(View v) {
		header.onLikesClick();
	}
}
