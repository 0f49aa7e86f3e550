package com.valrabex.bt.activity.pimage;

import com.valrabex.bt.dialog.BaseDialog;
import com.valrabex.bt.dialog.ShareDialogListener;

class PImagePublishRefreshListener implements ShareDialogListener {
	final PImagePublishActivity activity;

	PImagePublishRefreshListener(PImagePublishActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDialogClick(BaseDialog dialog) {
		activity.dismissDiscardDialog();
	}
}
