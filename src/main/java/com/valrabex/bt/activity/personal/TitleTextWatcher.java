/*
 * Passes every title edit to the activity's updateConfirmState, so the confirm button's state
 * tracks whether the title is empty; the other two callbacks do nothing.
 */
package com.valrabex.bt.activity.personal;

import android.text.Editable;
import android.text.TextWatcher;

class TitleTextWatcher implements TextWatcher {
	
	final WishEditAct activity;
	
	TitleTextWatcher(
			WishEditAct activity) {
		this.activity = activity;
	}

	@Override
	public void afterTextChanged(Editable s) {
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,int after) {
		
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		activity.updateConfirmState(s);
	}

}
