/*
 * Handles a tap on a chip whose tag holds its PImageSubject: reports the chip text as the chosen
 * subject, then, when that subject has subclasses, passes it and the chip to the helper's
 * onSubjectClick.
 */
package com.valrabex.bt.activity.pimage;

import android.view.View;
import android.widget.TextView;

import com.rentalor.util.CollectionUtils;
import com.valrabex.bt.bean.pimage.PImageSubject;

class PImageSubjectTagClickListener implements View.OnClickListener {
	final PImageSubjectFlowHelper helper;

	PImageSubjectTagClickListener(PImageSubjectFlowHelper helper) {
		this.helper = helper;
	}

	@Override
	public void onClick(View v) {
		PImageSubject subject = (PImageSubject) v.getTag();
		// Views without a PImageSubject tag are ignored entirely.
		if (subject != null) {
			if (helper.listener != null) {
				helper.listener.onCustomSubjectAdded(((TextView) v).getText().toString());
			}

			if (!CollectionUtils.isEmpty(subject.getSubclass())) {
				helper.onSubjectClick(subject, (TextView) v);
			}
		}
	}
}
