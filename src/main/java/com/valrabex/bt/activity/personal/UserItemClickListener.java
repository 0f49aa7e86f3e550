/*
 * Handles taps on user rows. A tap on the follow view sends a follow for that user through the
 * shared UserFollowLoader, and a tap anywhere else opens the user's personal page with their id,
 * nickname and avatar.
 */
package com.valrabex.bt.activity.personal;

import android.view.View;

import com.rentalor.adapter.OnItemViewClickListener;
import com.valrabex.bt.ViewIds;
import com.valrabex.bt.bean.pesonal.UserInfo;
import com.valrabex.bt.loader.community.UserFollowLoader;

class UserItemClickListener implements OnItemViewClickListener {
	final BaseUserListAct.BaseUserListFra fragment;

	UserItemClickListener(BaseUserListAct.BaseUserListFra fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemViewClick(int position, View v) {
		UserInfo item = fragment.userAdapter.getItem(position);
		if (item != null) {
			if (v.getId() == ViewIds.follow) {
				UserFollowLoader.getInstance().follow(item);
			} else {
				UserInfo userinfo = this.fragment.userAdapter.getItem(position);
				OtherPersonalAct.start(fragment.getActivity(), userinfo.getUser_id(), userinfo.getNickname(), userinfo.getAvatar());
			}
		}
	}
}
