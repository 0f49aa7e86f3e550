/*
 * Fills the invite home list with recommended users when the request returns, and at the same time
 * shows the header's bottom bar.
 */
package com.valrabex.bt.activity.community.invite;

import com.rentalor.util.CollectionUtils;
import com.valrabex.bt.bean.community.invite.InviteFriendRecResult;
import com.valrabex.lib.http.HttpCallback;

class RecommendResultCallback extends HttpCallback<InviteFriendRecResult> {
	
	private final InviteFriendsHomeFra home;

	RecommendResultCallback(InviteFriendsHomeFra home, Class clazz) {
		super(clazz);
		this.home = home;
	}

	public void onRecResult(InviteFriendRecResult result) {
		// An empty list of recommendations leaves both the bar and the adapter untouched; a failed
		// request, handled in onTaskFailed, changes nothing either.
		if (!CollectionUtils.isEmpty(result.getRec_users())) {
			home.headerView.setBarVisible(true);
			home.adapter.setData(result.getRec_users());
			home.adapter.notifyDataSetChanged();
		}
	}

	@ Override
	public void onTaskFailed(int statuCode, String msg) {
	}

	@ Override
	public void onTaskResult(InviteFriendRecResult t) {
		onRecResult(t);
	}
	
}
