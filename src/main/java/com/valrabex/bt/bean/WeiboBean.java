package com.valrabex.bt.bean;

import java.io.Serializable;

/**
 * 微博登录后自动关注的官方微博帐号
 */
public class WeiboBean implements Serializable {

	private static final long serialVersionUID = 1L;

	private long id;//微博uid
	private String name = "";//微博昵称

	public long getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public void setId(long id) {
		this.id = id;
	}

	public void setName(String name) {
		this.name = name == null ? "" : name;
	}
}
