/*
 * Routes taps on the "more likes" icon to ProductInfoHeaderView.onLikesClick.
 */
package com.valrabex.bt.activity.product;

import android.view.View;

class LikesListClickListener implements View.OnClickListener {

	final ProductInfoHeaderView header;

	LikesListClickListener(ProductInfoHeaderView header) {
		this.header = header;
	}

	@Override
	public void onClick(View v) {
		header.onLikesClick();
	}
}
