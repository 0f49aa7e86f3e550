/*
 * Handles the reply to a request made from the invite home screen. On success it sets every listed
 * user's attention_type to "1" and redraws the list, and on failure it shows the server message.
 */
package com.valrabex.bt.activity.community.invite;

import com.valrabex.bt.bean.community.ComUserPicer;
import com.valrabex.lib.http.HttpCallback;

class AttentionUpdateCallback extends HttpCallback<Object> {

	private final InviteFriendsHomeFra home;

	AttentionUpdateCallback(InviteFriendsHomeFra home, Class clazz) {
		super(clazz);
		this.home = home;
	}

	@ Override
	public void onTaskFailed(int statuCode, String msg) {
		home.showError(msg);
	}

	@ Override
	public void onTaskResult(Object t) {

		for (int i = 0; i < home.adapter.getCount(); i++) {
			home.adapter.getItem(i).setAttention_type("1");
		}
		// Without this call the rows keep showing their old state.
		home.adapter.notifyDataSetChanged();
	}
}
