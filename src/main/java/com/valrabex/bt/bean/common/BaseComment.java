/*
 * Models a comment with an author id, nickname, avatar, content in conent, two time strings and an
 * optional mentioned Author, all serializable. The string fields start as "", and most setters
 * route input through StringUtils.filterNull, while at_user stays null until set. The two local
 * fields hold client-side context, a target id and an action type for a reply or a comment, and
 * are set through their own setters.
 */
package com.valrabex.bt.bean.common;

import com.rentalor.util.StringUtils;
import com.valrabex.bt.bean.community.Author;

import java.io.Serializable;

public class BaseComment implements Serializable {
	private String id;
	private String conent;
	private String user_id;
	private String nickname;
	private String avatar;
	private String dateline;
	private String datestr;
	private Author at_user;

	/**
	 * The constructor gives these no default, so localTargetId is null and localActionType is 0
	 * until they are set.
	 */
	private String localTargetId;
	private int localActionType;// 回复或者评论的操作类型

	public BaseComment() {
		super();
		this.id = "";
		this.conent = "";
		this.user_id = "";
		this.nickname = "";
		this.avatar = "";
		this.dateline = "";
		this.datestr = "";
	}

	public Author getAt_user() {
		return at_user;
	}

	public String getAvatar() {
		return avatar;
	}

	public String getConent() {
		return conent;
	}

	public String getDateline() {
		return dateline;
	}

	public String getDatestr() {
		return datestr;
	}

	public String getId() {
		return id;
	}

	public int getLocalActionType() {
		return localActionType;
	}

	public String getLocalTargetId() {
		return localTargetId;
	}

	public String getNickname() {
		return nickname;
	}

	public String getUser_id() {
		return user_id;
	}

	/**
	 * Stores the Author reference as given, so a comment with no mention keeps at_user null.
	 */
	public void setAt_user(Author at_user) {
		this.at_user = at_user;
	}

	public void setAvatar(String value) {
		this.avatar = StringUtils.filterNull(value);
	}

	public void setConent(String value) {
		this.conent = StringUtils.filterNull(value);
	}

	public void setDateline(String value) {
		this.dateline = StringUtils.filterNull(value);
	}

	public void setDatestr(String value) {
		this.datestr = StringUtils.filterNull(value);
	}

	public void setId(String value) {
		this.id = StringUtils.filterNull(value);
	}

	public void setLocalActionType(int localActionType) {
		this.localActionType = localActionType;
	}

	public void setLocalTargetId(String localTargetId) {
		this.localTargetId = localTargetId;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public void setUser_id(String value) {
		this.user_id = StringUtils.filterNull(value);
	}

}
