package com.valrabex.bt.listener.message;

import com.valrabex.bt.bean.community.post.PostInfo;

/**
 * 帖子收藏状态变化的监听
 */
public interface PostListener {

	void onPostChanged(PostInfo post);
}
