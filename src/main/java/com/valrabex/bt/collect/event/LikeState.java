package com.valrabex.bt.collect.event;

/**
 * 可被喜欢(收入心愿单)的单品: 喜欢状态和喜欢数
 */
public interface LikeState {

	String getId();

	boolean islike();

	void setIslike(boolean islike);

	String getLikes();

	void setLikes(String likes);

	/** 单品分类, 加入心愿单时随请求上报 */
	String getCategory();
}
