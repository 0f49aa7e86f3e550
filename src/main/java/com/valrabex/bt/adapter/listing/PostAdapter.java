/*
 * Adapter that lists posts two to a row, handing each row to a PostRowHolder and holding the click
 * listener and item width that rows can read.
 */
package com.valrabex.bt.adapter.listing;

import com.rentalor.adapter.ExViewHolder;
import com.rentalor.util.DensityUtils;
import com.valrabex.bt.bean.search.Post;
import com.valrabex.bt.callback.Codes;

public class PostAdapter extends BaseTypedAdapter<Post> implements Codes {

	/**
	 * Half of what remains after taking 30dp from screenWidth.
	 */
	int				itemWidth	= (screenWidth - DensityUtils.dp2px(30)) / 2;

	PostClickListener	listener;

	@Override
	protected ExViewHolder createViewHolder(int typeID) {
		return new PostRowHolder(this);
	}

	public void setListener(PostClickListener listener) {
		this.listener = listener;
	}

	@Override
	public int getCount() {

		// two posts per row
		return (super.getCount() + 1) / 2;
	}

}
