/*
 * Adapter for a topic's product list that creates ProductViewHolders bound to itself and keeps the
 * topic they share.
 */
package com.valrabex.bt.adapter;

import com.rentalor.adapter.ExAdapter;
import com.rentalor.adapter.ExViewHolder;
import com.valrabex.bt.callback.Codes;
import com.valrabex.bt.bean.topic.TopicInfo;
import com.valrabex.bt.bean.topic.TopicInfoProduct;

/**
 * 专题产品列表适配器
 */
public class TopicProductAdapter extends ExAdapter<TopicInfoProduct> implements Codes
{
	/**
	 * ProductAvatarClickListener reads this to build avatar URLs; it stays null until setTopicInfo
	 * runs.
	 */
	TopicInfo topicInfo;


	/**
	 * The argument is not used; every call returns a new ProductViewHolder.
	 */
	@Override
	protected ExViewHolder createViewHolder(int position)
	{
		return new ProductViewHolder(this);
	}

	public void setTopicInfo(TopicInfo topicInfo)
	{
		this.topicInfo = topicInfo;
	}
}
