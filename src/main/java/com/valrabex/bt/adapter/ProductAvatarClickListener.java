/*
 * Opens another user's personal page when a liked-user avatar in a product item is clicked.
 */
package com.valrabex.bt.adapter;

import android.view.View;

import com.valrabex.bt.activity.personal.OtherPersonalAct;
import com.valrabex.bt.bean.topic.TopicInfoUserLike;

/**
 * 产品喜欢头像点击监听
 */
class ProductAvatarClickListener implements View.OnClickListener
{
	final ProductViewHolder productHolder;
	final TopicInfoUserLike userLike;

	ProductAvatarClickListener(ProductViewHolder productHolder, TopicInfoUserLike userLike)
	{
		this.productHolder = productHolder;
		this.userLike = userLike;
	}

	@Override
	public void onClick(View v)
	{
		// Builds the avatar URL by appending getA() to the topic's avatar host; topicInfo must be
		// set on the adapter first, or this throws NullPointerException.
		OtherPersonalAct.start(productHolder.context, userLike.getU(), "",
				productHolder.adapter.topicInfo.getUser_avatr_host() + userLike.getA());
	}
}
