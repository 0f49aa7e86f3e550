/*
 * Click handler that asks inputHandler to hide input for the keyword field, then run
 * FinishActivityTask to close the activity.
 */
package com.valrabex.bt.activity.product;

import android.view.View;

class ProductGetInfoClickListener implements android.view.View.OnClickListener {
	
	final ProductGetInfoActivity activity;
	
	ProductGetInfoClickListener(final ProductGetInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.inputHandler.hideInputThenRun(activity.keywordEdit, new FinishActivityTask(this));
	}

}
