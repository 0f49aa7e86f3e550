/*
 * Click handler that opens the fragment's category filter dialog, which must already exist when
 * clicked.
 */
package com.valrabex.bt.activity.personal;

import android.view.View;

class ShowFilterDialogListener implements View.OnClickListener {
	final ProductLikesFragment fragment;

	ShowFilterDialogListener(ProductLikesFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		this.fragment.categoryDialog.show();
	}
}
