package com.valrabex.BanTang.bean;

import com.rentalor.util.StringUtils;

import java.io.Serializable;

/**
 * 登录用户: 登录/注册接口返回, 保存在偏好中
 */
public class User implements Serializable {

	private static final long serialVersionUID = 1L;

	private String user_id = "";//用户id
	private String access_token = "";//登录凭证
	private String nickname = "";//昵称
	private String avatar = "";//头像
	private String is_first_login = "";//是否第一次登录 1 是

	public String getAccess_token() {
		return access_token;
	}

	public String getAvatar() {
		return avatar;
	}

	public String getIs_first_login() {
		return is_first_login;
	}

	public String getNickname() {
		return nickname;
	}

	public String getUser_id() {
		return user_id;
	}

	/** 第一次登录(需要兴趣收集) */
	public boolean isFirstLogin() {
		return "1".equals(is_first_login);
	}

	/** 已登录: 有用户id和登录凭证 */
	public boolean isLogin() {
		return !StringUtils.isEmpty(user_id) && !StringUtils.isEmpty(access_token);
	}

	public void setAccess_token(String access_token) {
		this.access_token = StringUtils.filterNull(access_token);
	}

	public void setAvatar(String avatar) {
		this.avatar = StringUtils.filterNull(avatar);
	}

	public void setIs_first_login(String is_first_login) {
		this.is_first_login = StringUtils.filterNull(is_first_login);
	}

	public void setNickname(String nickname) {
		this.nickname = StringUtils.filterNull(nickname);
	}

	public void setUser_id(String user_id) {
		this.user_id = StringUtils.filterNull(user_id);
	}
}
