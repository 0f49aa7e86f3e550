/*
 * Post detail payload pairing one PostInfo with its comment list; both fields stay null until
 * their setters are called.
 */
package com.valrabex.bt.bean.community.post;

import com.valrabex.bt.bean.community.Comments;

import java.util.List;

/** 
 * 帖子感受-帖子（评论）详情
 */
public class Post {

	private PostInfo post;
	private List<Comments> comments_list;//评论列表
			
	public List<Comments> getComments_list() {
		return comments_list;
	}
	
	public PostInfo getPost() {
		return post;
	}
	
	public void setComments_list(List<Comments> comments_list) {
		this.comments_list = comments_list;
	}
	
	public void setPost(PostInfo post) {
		this.post = post;
	}
		
	
}
