package com.valrabex.bt.bean.search;

import java.io.Serializable;

/** 
 * @Description: 搜索结果中的帖子
 */
public class Post implements Serializable {

	private static final long serialVersionUID = 1L;

	private String id = "";
	private String content = "";  // 帖子正文
	private String pic = "";      // 首图
	private String likes = "";    // 喜欢数
	private User user;            // 发布者

	public String getContent() {
		return content;
	}

	public String getId() {
		return id;
	}

	public String getLikes() {
		return likes;
	}

	public String getPic() {
		return pic;
	}

	public User getUser() {
		return user;
	}

	public void setContent(String content) {
		this.content = content == null ? "" : content;
	}

	public void setId(String id) {
		this.id = id == null ? "" : id;
	}

	public void setLikes(String likes) {
		this.likes = likes == null ? "" : likes;
	}

	public void setPic(String pic) {
		this.pic = pic == null ? "" : pic;
	}

	public void setUser(User user) {
		this.user = user;
	}
}
