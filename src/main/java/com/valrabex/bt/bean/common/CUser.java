/*
 * Caches a user's id, username, nickname and avatar, each starting as "", with each setter passing
 * input through StringUtils.filterNull. The class also implements Gender and is serializable.
 */
package com.valrabex.bt.bean.common;

import com.rentalor.util.StringUtils;

import java.io.Serializable;

/**
 * 用户缓存基本信息
 * 
 */
public class CUser implements Gender, Serializable {
	private String user_id;
	private String username;
	private String nickname;
	private String avatar;

	/**
	 * Sets all four fields to "", so the getters return an empty string rather than null on a
	 * fresh object.
	 */
	public CUser() {
		super();
		this.user_id = "";
		this.username = "";
		this.nickname = "";
		this.avatar = "";
	}

	public String getAvatar() {
		return avatar;
	}

	public String getNickname() {
		return nickname;
	}

	public String getUser_id() {
		return user_id;
	}

	public String getUsername() {
		return username;
	}

	public void setAvatar(String value) {
		this.avatar = StringUtils.filterNull(value);
	}

	public void setNickname(String value) {
		this.nickname = StringUtils.filterNull(value);
	}

	public void setUser_id(String value) {
		this.user_id = StringUtils.filterNull(value);
	}

	public void setUsername(String value) {
		this.username = StringUtils.filterNull(value);
	}

}
