/*
 * Serializable payload holding a list of PostInfo items and a list of Author users, the same shape
 * as PostFollowList; both lists are null until set.
 */
package com.valrabex.bt.bean.community.post;

import com.valrabex.bt.bean.community.Author;

import java.io.Serializable;
import java.util.List;

/** 
 * 帖子感受-首页(分享)-我的-标签列表
 */
public class PostTagList implements Serializable{
	private static final long serialVersionUID = 1L;
    
	/**
	 * Static accessor returning the serialVersionUID constant, 1.
	 */
	public static long getSerialVersionUID() { return serialVersionUID; }
	
	private List<PostInfo> list;
	private List<Author> rec_users;
	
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
