/*
 * Opens another user's personal page when a row in the fragment's author list is clicked, passing
 * that author's id, name and avatar.
 */
package com.valrabex.bt.activity.topic;

import android.view.View;

import com.rentalor.adapter.OnItemViewClickListener;
import com.valrabex.bt.activity.personal.OtherPersonalAct;
import com.valrabex.bt.bean.community.Author;

/**
 * 作者点击回调
 * 
 * @Title: AuthorItemClickListener
 * @Package com.valrabex.bt.activity.topic
 * 
 */
class AuthorItemClickListener implements OnItemViewClickListener {

	final TopicInfoPeasonalLikeAct$PeasonalLikeFragment fragment;

	AuthorItemClickListener(TopicInfoPeasonalLikeAct$PeasonalLikeFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemViewClick(int position, View view) {
		// Reads the adapter at click time, so the position must index its current data.
		Author author = fragment.adapter.getItem(position);
		view.getId();
		OtherPersonalAct.start(fragment.getActivity(), author.getUser_id(), author.getUsername(), author.getAvatar());
	}

}
