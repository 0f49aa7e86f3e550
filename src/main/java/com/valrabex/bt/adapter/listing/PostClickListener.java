package com.valrabex.bt.adapter.listing;

import android.view.View;

import com.valrabex.bt.bean.search.Post;

/**
 * 帖子点击事件回调
 */
public interface PostClickListener {

	/**
	 * 帖子点击事件
	 */
	void onPostClick(View view, Post post);

}
