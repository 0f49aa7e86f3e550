/*
 * Opens the fragment's share dialog, then tracks the click; if showShareDialog throws, the
 * exception is caught and no event is tracked.
 */
package com.valrabex.bt.activity.product;

import android.view.View;

class ShareClickListener implements android.view.View.OnClickListener {
	
	final ProductInfoFra fragment;
	
	ShareClickListener(final ProductInfoFra fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		try {
			fragment.showShareDialog();
			fragment.trackEvent("click_SingleShare");
		} catch (Exception e) {
			
		}
	}

}
