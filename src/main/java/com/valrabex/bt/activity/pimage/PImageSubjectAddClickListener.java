/*
 * Each click calls onSubjectCleared on the subject helper's listener, if one is set; the clicked
 * view itself is not read.
 */
package com.valrabex.bt.activity.pimage;

import android.view.View;

class PImageSubjectAddClickListener implements View.OnClickListener {
	final PImageSubjectFlowHelper helper;

	PImageSubjectAddClickListener(PImageSubjectFlowHelper helper) {
		this.helper = helper;
	}

	@Override
	public void onClick(View v) {
		if (helper.listener != null) {
			helper.listener.onSubjectCleared();
		}
	}
}
