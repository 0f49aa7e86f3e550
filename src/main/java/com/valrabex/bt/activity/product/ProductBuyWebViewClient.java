/*
 * Drives ProductBuyActivity's progress and loading view from page load events, touching nothing
 * once the activity is finishing.
 */
package com.valrabex.bt.activity.product;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class ProductBuyWebViewClient extends WebViewClient {
	
	final ProductBuyActivity activity;
	
	ProductBuyWebViewClient(ProductBuyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		if (!activity.isFinishing()) {
			// Progress is set to 0 at both page start and finish, with the loading view shown in
			// between.
			activity.updateProgress(0);
			activity.loadingView.hide();			
		}
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		if (!activity.isFinishing()) {
			activity.updateProgress(0);
			activity.loadingView.show();			
		}
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		// Defers to the default WebViewClient handling for every URL.
		return super.shouldOverrideUrlLoading(view, url);
	}
	
	

}
