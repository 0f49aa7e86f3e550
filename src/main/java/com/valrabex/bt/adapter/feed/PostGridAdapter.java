/*
 * Adapter for posts shown through PostGridHolder, which gets this adapter; a listener set here
 * receives post clicks, and getCount returns rows rather than posts.
 */
package com.valrabex.bt.adapter.feed;

import com.rentalor.adapter.ExAdapter;
import com.rentalor.adapter.ExViewHolder;
import com.valrabex.bt.bean.community.post.PostInfo;
import com.valrabex.bt.callback.Codes;

public class PostGridAdapter extends ExAdapter<PostInfo> implements Codes {
	
	PostClickListener listener;

	@Override
	protected ExViewHolder createViewHolder(int viewType) {
		return new PostGridHolder(this);
	}
	
	public void setListener(PostClickListener listener) {
		this.listener = listener;
	}
	
	@Override
	public int getCount() {
		// Posts divided by three, rounded up: 7 posts give (7+2)/3 = 3 rows, and 0 posts give 0.
		return (super.getCount() + 2) / 3;
	}
}
