/*
 * Click handler for the phone contact invite screen that passes that screen's search input to
 * softInputHelper.hideInputAndFinish to hide the keyboard and close it.
 */
package com.valrabex.bt.activity.community.invite;

import android.view.View;

class PhoneContactClickListener implements View.OnClickListener {

	private final InviteFriendsRelationPhoneContactAct phoneAct;

	PhoneContactClickListener(InviteFriendsRelationPhoneContactAct phoneAct) {
		super();
		this.phoneAct = phoneAct;
	}

	@ Override
	public void onClick(View v) {
		phoneAct.softInputHelper.hideInputAndFinish(phoneAct.searchInput.getInput());
	}
}
