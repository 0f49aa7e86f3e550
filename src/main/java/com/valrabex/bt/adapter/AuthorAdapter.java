/*
 * Adapter for Author items that stores the image base URL and builds its view holders.
 */
package com.valrabex.bt.adapter;

import com.rentalor.adapter.ExAdapter;
import com.rentalor.adapter.ExViewHolder;
import com.valrabex.bt.bean.community.Author;

public class AuthorAdapter extends ExAdapter<Author>
{
	/**
	 * 获取图片的基地址,主要用于拼接
	 */
	String baseUrl;

	public AuthorAdapter(String baseUrl)
	{
		this.baseUrl = baseUrl;
	}

	/**
	 * Ignores viewType, so every holder is an AuthorViewHolder bound to this adapter.
	 */
	@Override
	protected ExViewHolder createViewHolder(int viewType)
	{
		return new AuthorViewHolder(this);
	}
}
