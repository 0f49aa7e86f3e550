/*
 * Deferred search action for the main invite screen: it searches for the captured keyword, then
 * records the search-click tracking event.
 */
package com.valrabex.bt.activity.community.invite;

class SearchClickRunnable implements Runnable {

	private final InviteFriendsMainAct mainAct;

	private final String keyword;

	SearchClickRunnable(InviteFriendsMainAct mainAct, String keyword) {
		super();
		this.mainAct = mainAct;
		this.keyword = keyword;
	}

	@Override
	public void run() {
		mainAct.search(keyword);
		mainAct.trackEvent("CLICK_INVITE_FRIENDS_SEARCH");
	}

}
