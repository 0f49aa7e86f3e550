/*
 * Fades the title of the fragment's header in as the list scrolls, based on how far the product
 * header's view has moved above its parent's top.
 */
package com.valrabex.bt.activity.product;

import android.view.View;
import android.widget.AbsListView;

import com.rentalor.util.DebugLog;
import com.rentalor.view.Listview.OnXScrollListener;
import com.valrabex.bt.callback.Codes;

class ProductInfoScrollListener implements OnXScrollListener {
	
	final ProductInfoFra fragment;
	
	ProductInfoScrollListener(final ProductInfoFra fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onXScrolling(View sv) {

	}
	
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// header alpha follows how far the product header has scrolled up
		if (DebugLog.isEnabled()) {
			// The alpha is computed here only for logging and is computed again below.
			DebugLog.debug("alpha : " + ((int)((float) -fragment.productHeader.getView().getTop() / Codes.screenWidth * 255.0F)));
		}
		// getTop() becomes negative as the header scrolls up, so it is negated. With top at -540
		// and a screen width of 1080, the alpha is 0.5 * 255 = 127.5, which is cast to 127.
		fragment.header.setTitleAlpha(((int)((float) -fragment.productHeader.getView().getTop() / Codes.screenWidth * 255.0F)));
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {

	}

}
