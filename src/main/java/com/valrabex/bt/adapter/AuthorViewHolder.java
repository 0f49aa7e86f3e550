/*
 * Binds one author row of the adapter. initConvertView looks up the avatar, nickname and follow
 * views once and attaches click listeners. bindData then fills those views for the current
 * position. Each listener receives the holder itself, so it reads the position and adapter at
 * click time rather than a value fixed when it was created.
 */
package com.valrabex.bt.adapter;

import android.view.View;
import android.widget.TextView;

import com.rentalor.adapter.ExViewHolderBase;
import com.rentalor.asyncimage.AsyncImageView;
import com.rentalor.util.StringUtils;
import com.valrabex.bt.DrawableRes;
import com.valrabex.bt.LayoutIds;
import com.valrabex.bt.ViewIds;
import com.valrabex.bt.bean.community.Author;

final class AuthorViewHolder extends ExViewHolderBase
{
	final AuthorAdapter adapter;

	//头像
	private AsyncImageView avatarImage;
	//昵称
	private TextView nicknameText;
	//关注
	private TextView followButton;

	AuthorViewHolder(AuthorAdapter adapter)
	{
		super();
		this.adapter = adapter;
	}

	@Override
	public int getLayoutId()
	{
		return LayoutIds.item_author;
	}

	@Override
	public void initConvertView(View convertView)
	{
		convertView.setOnClickListener(new AuthorItemClickListener(this));
		avatarImage = (AsyncImageView) convertView.findViewById(ViewIds.aiv_avatar);
		avatarImage.setCircle(true);
		nicknameText = (TextView) convertView.findViewById(ViewIds.tv_nickname);
		followButton = (TextView) convertView.findViewById(ViewIds.tv_follow);
		followButton.setOnClickListener(new AuthorFollowClickListener(this));
		convertView.setOnClickListener(new AuthorRootClickListener(this));
	}

	@Override
	public void bindData()
	{
		Author author = adapter.getItem(position);
		// A missing author still resets both views, so a recycled row does not keep the previous
		// author's avatar or name.
		if(author == null)
		{
			avatarImage.loadImage(null, DrawableRes.ic_load_fail);
			nicknameText.setText("");
		}
		else
		{
			// The avatar path is used as is when the adapter has no base URL; otherwise it is
			// appended to that base.
			if(StringUtils.isEmpty(adapter.baseUrl))
				avatarImage.loadImage(author.getAvatar(), DrawableRes.ic_load_fail);
			else
				avatarImage.loadImage(adapter.baseUrl + author.getAvatar(), DrawableRes.ic_load_fail);
			nicknameText.setText(author.getNickname());
		}
	}
}
