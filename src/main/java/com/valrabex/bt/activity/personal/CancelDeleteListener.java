/*
 * Handles the cancel button of the delete confirmation dialog: it closes the dialog and records a
 * cancel event, leaving the checked products as they are.
 */
package com.valrabex.bt.activity.personal;

import com.valrabex.bt.dialog.BaseDialog;
import com.valrabex.bt.dialog.ShareDialogListener;

class CancelDeleteListener implements ShareDialogListener {
	final ProductLikesFragment fragment;

	CancelDeleteListener(ProductLikesFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onDialogClick(BaseDialog dialog) {
		dialog.dismiss();
		fragment.trackEvent("click_CancelDelete");
	}
}
