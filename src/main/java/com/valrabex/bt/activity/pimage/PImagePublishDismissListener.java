/*
 * Dialog click listener that ignores which dialog was clicked and asks the publish activity to
 * dismiss its discard dialog.
 */
package com.valrabex.bt.activity.pimage;

import com.valrabex.bt.dialog.BaseDialog;
import com.valrabex.bt.dialog.ShareDialogListener;

class PImagePublishDismissListener implements ShareDialogListener {
	final PImagePublishActivity activity;

	PImagePublishDismissListener(PImagePublishActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDialogClick(BaseDialog dialog) {
		activity.dismissDiscardDialog();
	}
}
