/*
 * Holds one user's profile from search results and exposes the follow relationship through the
 * FollowUserAttrs accessors, which read and write the same attention_type field as the plain
 * getter and setter. isAttention and isBothAttention compare that field with the ALREADY and BOTH
 * constants, so a null or unmatched value reads as not following. Profile strings default to
 * empty, while attention_type and istow default to null.
 */
package com.valrabex.bt.bean.search;

import com.valrabex.bt.bean.common.Result;
import com.valrabex.bt.loader.community.FollowUserAttrs;

/** 
 * @Description: 用户数据
 */
public class User extends Result implements FollowUserAttrs {
	
	private String user_id = "";
	private String username = "";
	private String nickname = "";  // 用户昵称
	private String avatar = "";     // 头像
	private String user_cover = "";  // 背景图片
	private String attention_type;   // 当前用户与该用户关系 1：已关注 3：互相关注
	private String is_official = "";  // 是否是平台官方  1 / 0
	
	/**
	 * Kept apart from attention_type, so changing it leaves isAttention and isBothAttention
	 * unchanged.
	 */
	private boolean attentionTemp; // 临时字段，页面关注状态变化记录
	private String istow;

	public String getAttention_type() {
		return attention_type;
	}
	
	@Override
	public String getAttrFollowType() {
		return getAttention_type();
	}
	
	@Override
	public String getAttrUserId() {
		return getUser_id();
	}

	public String getAvatar() {
		return avatar;
	}

	public String getIstow() {
		return istow;
	}

	public String getNickname() {
		return nickname;
	}
	
	public String getUser_cover() {
		return user_cover;
	}

	public String getUser_id() {
		return user_id;
	}

	public String getUsername() {
		return username;
	}
	
	/**
	 * True for either ALREADY or BOTH; calling equals on the constant makes a null attention_type
	 * give false instead of throwing.
	 */
	public boolean isAttention() {
		return ALREADY.equals(attention_type) || BOTH.equals(attention_type);
	}
	
	public boolean isAttentionTemp() {
		return attentionTemp;
	}
	
	public boolean isBothAttention() {
		return BOTH.equals(attention_type);
	}
	
	/**
	 * Only the exact string "1" counts; null or any other value gives false.
	 */
	public boolean isTow() {
		return "1".equals(istow);
	}

	public void setAttentionTemp(boolean attentionTemp) {
		this.attentionTemp = attentionTemp;
	}

	public void setAttention_type(String attention_type) {
		this.attention_type = attention_type;
	}

	@Override
	public void setAttrFollowType(String attrFollowType) {
		setAttention_type(attrFollowType);
	}

	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}

	public void setIstow(String istow) {
		this.istow = istow;
	}
	
	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public void setUser_cover(String user_cover) {
		this.user_cover = user_cover;
	}

	public void setUser_id(String user_id) {
		this.user_id = user_id;
	}

	public void setUsername(String username) {
		this.username = username;
	}

}
