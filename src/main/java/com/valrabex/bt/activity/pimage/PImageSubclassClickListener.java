/*
 * Reports a tapped subclass chip's visible text to the subject helper's listener as a custom
 * subject; does nothing while no listener is set.
 */
package com.valrabex.bt.activity.pimage;

import android.view.View;
import android.widget.TextView;

class PImageSubclassClickListener implements View.OnClickListener {
	final PImageSubjectFlowHelper helper;

	PImageSubclassClickListener(PImageSubjectFlowHelper helper) {
		this.helper = helper;
	}

	@Override
	public void onClick(View v) {
		if (helper.listener != null) {
			helper.listener.onCustomSubjectAdded(((TextView) v).getText().toString());
		}
	}
}
