/*
 * Binds one post cell inside a two-cell row: the row holder creates two of these and calls bind
 * with a Post or null. The constructor sizes the cell, and its square picture, to the adapter's
 * itemWidth. A null post collapses the cell and clears its picture. A non-null post loads the
 * picture, author avatar and nickname, content and likes, then shows the cell. Clicks go to the
 * adapter's listener together with the post from the last bind.
 */
package com.valrabex.bt.adapter.listing;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rentalor.asyncimage.AsyncImageView;
import com.rentalor.util.ViewUtils;
import com.valrabex.bt.DrawableRes;
import com.valrabex.bt.ViewIds;
import com.valrabex.bt.bean.search.Post;
import com.valrabex.bt.bean.search.User;

class PostItemHolder implements View.OnClickListener {

	final PostRowHolder	holder;

	private View			itemView;

	private Post			post;

	private AsyncImageView	picView;

	private AsyncImageView	avatarView;
	private TextView		nicknameView;
	private TextView		contentView;
	private TextView		likesView;

	protected PostItemHolder(PostRowHolder holder, View view) {

		this.holder = holder;
		this.itemView = view;
		this.itemView.setOnClickListener(this);

		// The cast needs the cell to sit in a LinearLayout parent; the width is changed on the
		// existing params.
		LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) view.getLayoutParams();
		lp.width = holder.adapter.itemWidth;

		picView = (AsyncImageView) view.findViewById(ViewIds.image);
		avatarView = (AsyncImageView) view.findViewById(ViewIds.avatar);

		lp = (LinearLayout.LayoutParams) picView.getLayoutParams();
		lp.width = holder.adapter.itemWidth;
		lp.height = holder.adapter.itemWidth;

		contentView = (TextView) view.findViewById(ViewIds.content);
		likesView = (TextView) view.findViewById(ViewIds.likes);
		nicknameView = (TextView) view.findViewById(ViewIds.authorName);

		avatarView.setCircle(true);

		itemView.setOnClickListener(this);
	}

	protected void bind(Post post) {

		this.post = post;

		if (post == null) {

			ViewUtils.goneView(itemView);

			picView.clearImage(true);
		} else {

			picView.loadImage(post.getPic());

			User user = post.getUser();

			if (user != null) {
				avatarView.loadImage(user.getAvatar(), DrawableRes.avatarDefault);
				nicknameView.setText(user.getNickname());
			} else {
				// Without a user, the avatar gets the default drawable and the nickname is
				// cleared, so a reused cell shows no earlier author.
				avatarView.loadImage("", DrawableRes.avatarDefault);
				nicknameView.setText("");
			}

			contentView.setText(post.getContent());

			likesView.setText(post.getLikes());

			ViewUtils.showView(itemView);
		}
	}

	@Override
	public void onClick(View v) {

		if (holder.adapter.listener != null) {
			holder.adapter.listener.onPostClick(v, post);
		}
	}
}
