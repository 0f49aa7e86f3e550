/*
 * Carries one featured-feed response: the recommended posts and the recommended authors, on top of
 * the fields inherited from Result.
 */
package com.valrabex.bt.bean.community;

import com.valrabex.bt.bean.common.Result;
import com.valrabex.bt.bean.community.post.PostInfo;

import java.util.List;

/**
 * 精选列表
 *
 */
public class ChoiceList extends Result{
	
	private static final long serialVersionUID = 1L;
	/** 推荐的帖子 */
	private List<PostInfo> list;
	/** 推荐的人列表 */
	private List<Author> rec_users;
	/**
	 * Static accessor for the serialization version constant; it does not depend on any instance.
	 */
	public static long getSerialVersionUID() {
		return serialVersionUID;
	}
	public List<PostInfo> getList() {
		return list;
	}
	public List<Author> getRec_users() {
		return rec_users;
	}
	public void setList(List<PostInfo> list) {
		this.list = list;
	}
	public void setRec_users(List<Author> rec_users) {
		this.rec_users = rec_users;
	}
	
	
}
