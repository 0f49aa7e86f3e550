package com.valrabex.bt.bean.pesonal;

import com.valrabex.bt.bean.community.post.PostInfo;

import java.io.Serializable;
import java.util.List;

public class LikePost implements Serializable{
	
	private List<PostInfo> like_post;

	public List<PostInfo> getLike_post() {
		return like_post;
	}

	public void setLike_post(List<PostInfo> like_post) {
		this.like_post = like_post;
	} 
	
}
