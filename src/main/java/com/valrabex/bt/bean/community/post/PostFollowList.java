/*
 * Serializable payload for the followed-posts feed: a list of PostInfo items plus a list of
 * recommended Author users, each null until set.
 */
package com.valrabex.bt.bean.community.post;

import com.valrabex.bt.bean.community.Author;

import java.io.Serializable;
import java.util.List;

/** 
 * 帖子关注列表包装类
 */
public class PostFollowList implements Serializable{

	private static final long serialVersionUID = 1L;
	private List<PostInfo> list;
	private List<Author> rec_users;//推荐的用户列表
	
	/**
	 * Static accessor returning the serialVersionUID constant, 1.
	 */
	public static long getSerialVersionUID() { return serialVersionUID; }
	
	public PostFollowList() {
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
