/*
 * Holds a group's post, attention and view counts as strings, each starting as "" and filtered on
 * set.
 */
package com.valrabex.bt.bean.community;

import com.rentalor.util.StringUtils;

/**
 * 组动态信息
 *
 */
public class GroupInfoDynamic{
	
	private String posts ="";
	private String attentions ="";
	private String views ="";
	
	public GroupInfoDynamic copy (GroupInfoDynamic dy){
		if(dy != null){
			setPosts (dy.getPosts());
			setAttentions (dy.getAttentions());
			setViews (dy.getViews());
		}
		// Returns this so a new instance can be created and filled in one expression; a null
		// source leaves the current values untouched.
		return this;
	}
	
	public String getAttentions() {
		return attentions;
	}
	
	public String getPosts() {
		return posts;
	}
	
	public String getViews() {
		return views;
	}
	
	public void setAttentions(String attentions) {
		this.attentions = StringUtils.filterNull(attentions);
	}
	
	public void setPosts(String posts) {
		this.posts = StringUtils.filterNull(posts);
	}
	public void setViews(String views) {
		this.views = StringUtils.filterNull(views);
	}
}
