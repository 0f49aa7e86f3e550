/*
 * Receives the result of the Weibo authorization started from the invite home screen. On success
 * it opens the Weibo friend list, unless the screen is finishing; on failure it reports to the
 * home fragment, and the error code goes unused.
 */
package com.valrabex.bt.activity.community.invite;

import com.valrabex.lib.zsns.callback.OauthCallback;

/**
 * Description :微博授权回调
 */
class HomeAuthListener implements OauthCallback {

	private final InviteFriendsHomeFra home;

	HomeAuthListener(InviteFriendsHomeFra home) {
		super();
		this.home = home;
	}

	@ Override
	public void onSuccess() {
		if (!home.isFinishing()) {
			InviteFriendsRelationWeiboSinaAct.start(home.getActivity());
		}
	}

	@ Override
	public void onError(int errorCode) {
		home.showError("");
	}
}
