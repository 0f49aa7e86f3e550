/*
 * Share-dialog listener whose only action on a click is to dismiss the dialog that fired it. The
 * fragment it holds is not read by any of its code.
 */
package com.valrabex.bt.activity.product;

import com.valrabex.bt.dialog.BaseDialog;
import com.valrabex.bt.dialog.ShareDialogListener;

class DismissDialogListener implements ShareDialogListener {

	final ProductInfoFra fragment;

	DismissDialogListener(ProductInfoFra fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onDialogClick(BaseDialog dialog) {
		dialog.dismiss();
	}

}
