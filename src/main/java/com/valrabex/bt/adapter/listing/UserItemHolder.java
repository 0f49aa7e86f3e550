/*
 * Binds one user row: the avatar, the nickname, and an attention view whose look AttentionHelper
 * sets from the user's attention type. The attention view sends its own clicks to the adapter with
 * the row position, and the row view has a separate listener.
 */
package com.valrabex.bt.adapter.listing;

import android.view.View;
import android.widget.TextView;

import com.rentalor.adapter.ExViewHolderBase;
import com.rentalor.asyncimage.AsyncImageView;
import com.valrabex.bt.DrawableRes;
import com.valrabex.bt.LayoutIds;
import com.valrabex.bt.ViewIds;
import com.valrabex.bt.bean.search.User;
import com.valrabex.bt.helper.AttentionHelper;

final class UserItemHolder extends ExViewHolderBase {

	final UserAdapter	adapter;

	private AsyncImageView	avatarView;
	private TextView		nicknameView;
	private TextView		attentionView;

	UserItemHolder(UserAdapter adapter) {
		super();

		this.adapter = adapter;
	}

	@Override
	public int getLayoutId() {
		return LayoutIds.userItem;
	}

	@Override
	public void initConvertView(View view) {

		view.setOnClickListener(new UserRootClickListener(this));

		avatarView = (AsyncImageView) view.findViewById(ViewIds.avatar);
		avatarView.setCircle(true);

		nicknameView = (TextView) view.findViewById(ViewIds.nickname);
		attentionView = (TextView) view.findViewById(ViewIds.attention);

		attentionView.setOnClickListener(new UserAttentionClickListener(this));

		// A view keeps only one click listener, so this one replaces the UserRootClickListener set
		// above.
		view.setOnClickListener(new UserContentClickListener(this));
	}

	@Override
	public void bindData() {

		User user = adapter.getItem(position);

		avatarView.loadImage(user.getAvatar(), DrawableRes.avatarDefault);

		nicknameView.setText(user.getNickname());

		AttentionHelper.updateAttentionView(user.getAttention_type(), attentionView);
	}

}
