/*
 * Receives the post whose image was tapped, one post per call.
 */
package com.valrabex.bt.adapter.feed;

import com.valrabex.bt.bean.community.post.PostInfo;

public interface PostClickListener {

	public void onPostClick(PostInfo post);
}
