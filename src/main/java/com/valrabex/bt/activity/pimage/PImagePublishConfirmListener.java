/*
 * Discard-dialog confirm callback that dismisses the dialog through the publish activity before
 * finishing that activity, so the dialog is not left showing over a closing window.
 */
package com.valrabex.bt.activity.pimage;

import com.valrabex.bt.dialog.BaseDialog;
import com.valrabex.bt.dialog.ShareDialogListener;

class PImagePublishConfirmListener implements ShareDialogListener {
	final PImagePublishActivity activity;

	PImagePublishConfirmListener(PImagePublishActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDialogClick(BaseDialog dialog) {
		activity.dismissDiscardDialog();
		activity.finish();
	}
}
