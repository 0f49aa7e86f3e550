/*
 * Wraps one group-detail response: the group's detailed info together with two separate post
 * lists, post_list and self_post_list, each null until set.
 */
package com.valrabex.bt.bean.community;

import com.valrabex.bt.bean.community.post.PostInfo;

import java.util.List;

/**
 * 组详细信息返回
 *
 */
public class GroupDetailJsonResult {
	
	private GroupInfoDetail info;
	
	/**
	 * Both lists are set independently; nothing here merges or de-duplicates them.
	 */
	private List<PostInfo> post_list;
	private List<PostInfo> self_post_list;
	
	public GroupInfoDetail getInfo() {
		return info;
	}
	public List<PostInfo> getPost_list() {
		return post_list;
	}
	public List<PostInfo> getSelf_post_list() {
		return self_post_list;
	}
	public void setInfo(GroupInfoDetail info) {
		this.info = info;
	}
	public void setPost_list(List<PostInfo> post_list) {
		this.post_list = post_list;
	}
	public void setSelf_post_list(List<PostInfo> self_post_list) {
		this.self_post_list = self_post_list;
	}
	
}
