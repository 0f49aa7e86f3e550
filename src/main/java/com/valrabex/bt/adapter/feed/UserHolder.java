/*
 * Binds one user per row: a circular avatar, the nickname, and a follow button whose background
 * and label follow the user's attention state. The button is hidden when the row's user matches
 * the user stored in the app settings. That stored user is read once per holder.
 */
package com.valrabex.bt.adapter.feed;

import android.view.View;
import android.widget.TextView;

import com.rentalor.adapter.ExViewHolderBase;
import com.rentalor.asyncimage.AsyncImageView;
import com.valrabex.BanTang.bean.User;
import com.valrabex.bt.BtApp;
import com.valrabex.bt.DrawableRes;
import com.valrabex.bt.LayoutIds;
import com.valrabex.bt.ViewIds;
import com.valrabex.bt.bean.community.ComUserFollowType;
import com.valrabex.bt.bean.pesonal.UserInfo;
import com.valrabex.bt.helper.AttentionHelper;

final class UserHolder extends ExViewHolderBase {

	final UserInfoAdapter adapter;
	private User currentUser;

	private AsyncImageView avatar;
	private TextView nickname;
	private TextView followButton;

	UserHolder(UserInfoAdapter adapter) {
		super();
		this.adapter = adapter;
	}

	@Override
	public int getLayoutId() {
		return LayoutIds.userItem;
	}

	@Override
	public void initConvertView(View convertView) {
		convertView.setOnClickListener(new UserRowClickListener(this));

		// Fetched only on this holder's first view creation.
		if (currentUser == null) {
			currentUser = BtApp.getAppSettings().getUser();
		}

		avatar = (AsyncImageView) convertView.findViewById(ViewIds.avatar);
		avatar.setCircle(true);
		nickname = (TextView) convertView.findViewById(ViewIds.nickname);
		followButton = (TextView) convertView.findViewById(ViewIds.follow);
		followButton.setOnClickListener(new UserFollowClickListener(this));
		// A view keeps one click listener, so this replaces the row listener set at the top of
		// this method.
		convertView.setOnClickListener(new UserCardClickListener(this));
	}

	@Override
	public void bindData() {
		// Any exception, such as a null item or user id, ends binding at that point and leaves the
		// remaining views as they were.
		try {
			UserInfo user = adapter.getItem(position);
			if (currentUser != null && currentUser.getUser_id().equals(user.getUser_id())) {
				followButton.setVisibility(View.GONE);
			} else {
				followButton.setVisibility(View.VISIBLE);
				// 是否已经关注
			}
			avatar.loadImage(user.getAvatar(), DrawableRes.defaultAvatar);
			nickname.setText(user.getNickname());
			
			// Mutual attention wins over ALREADY; anything else shows the add background.
			if (user.isBothAttention()) {
				followButton.setBackgroundResource(DrawableRes.followBoth);
			} else if (ComUserFollowType.ALREADY.equals(user.getAttention_type())) {
				followButton.setBackgroundResource(DrawableRes.followed);
			} else {
				followButton.setBackgroundResource(DrawableRes.followAdd);
			}
			followButton.setText(AttentionHelper.word(user.getAttention_type()));
		} catch (Exception e) {
		}
	}
}
