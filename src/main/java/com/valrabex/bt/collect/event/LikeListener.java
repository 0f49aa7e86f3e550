package com.valrabex.bt.collect.event;

/**
 * 单品喜欢状态变化的监听
 */
public interface LikeListener {

	void onLikeStateChanged(LikeState state);
}
