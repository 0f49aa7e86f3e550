/*
 * Forwards WebView load progress and page titles to ProductBuyActivity, ignoring both once the
 * activity is finishing.
 */
package com.valrabex.bt.activity.product;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.rentalor.util.StringUtils;

class ProductBuyChromeClient extends WebChromeClient {
	
	final ProductBuyActivity activity;
	
	ProductBuyChromeClient(ProductBuyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onProgressChanged(WebView view, int newProgress) {
		if (!activity.isFinishing()) {
			activity.updateProgress(newProgress);
		}
	}

	@Override
	public void onReceivedTitle(WebView view, String title) {
		// A page title replaces the title text only when hasTitle is false; it is passed through
		// filterNull first.
		if (!activity.isFinishing() && !activity.hasTitle) {
			activity.titleView.setText(StringUtils.filterNull(title));
		}
	}

}
