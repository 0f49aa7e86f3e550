/*
 * Click handler for the main invite screen that passes its search input to
 * softInputHelper.hideInputAndFinish, hiding the keyboard and closing the screen.
 */
package com.valrabex.bt.activity.community.invite;

import android.view.View;

class MainInviteClickListener implements View.OnClickListener {

	private final InviteFriendsMainAct mainAct;

	MainInviteClickListener(InviteFriendsMainAct mainAct) {
		super();
		this.mainAct = mainAct;
	}

	@Override
	public void onClick(View v) {
        mainAct.softInputHelper.hideInputAndFinish(mainAct.searchInput.getInput());
	}
}
