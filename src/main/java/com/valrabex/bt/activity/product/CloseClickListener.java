/*
 * Click handler that finishes the activity hosting the given ProductInfoFra when its view is
 * tapped.
 */
package com.valrabex.bt.activity.product;

import android.view.View;

class CloseClickListener implements android.view.View.OnClickListener {
	
	final ProductInfoFra fragment;
	
	CloseClickListener(final ProductInfoFra fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.getActivity().finish();
	}

}
