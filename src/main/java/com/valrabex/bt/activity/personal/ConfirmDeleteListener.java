/*
 * Confirm button of the delete dialog: it deletes the checked products through the fragment, then
 * closes the dialog and records the confirm event.
 */
package com.valrabex.bt.activity.personal;

import com.valrabex.bt.dialog.BaseDialog;
import com.valrabex.bt.dialog.ShareDialogListener;

class ConfirmDeleteListener implements ShareDialogListener {
	final ProductLikesFragment fragment;

	ConfirmDeleteListener(ProductLikesFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onDialogClick(BaseDialog dialog) {
		this.fragment.deleteCheckedProducts();
		dialog.dismiss();
		fragment.trackEvent("click_ConfirmDelete");
	}
}
