package com.valrabex.bt.adapter;

import com.rentalor.adapter.BaseItemAdapter;
import com.rentalor.adapter.ItemViewHolder;
import com.valrabex.bt.bean.community.Author;

public class AuthorAdapter extends BaseItemAdapter<Author>
{
	/**
	 * 获取图片的基地址,主要用于拼接
	 */
	String baseUrl;

	public AuthorAdapter(String baseUrl)
	{
		this.baseUrl = baseUrl;
	}

	@Override
	protected ItemViewHolder createViewHolder(int viewType)
	{
		return new AuthorViewHolder(this);
	}
}
