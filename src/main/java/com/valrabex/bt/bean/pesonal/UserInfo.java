package com.valrabex.bt.bean.pesonal;

import com.rentalor.util.StringUtils;
import com.valrabex.bt.loader.community.FollowUserAttrs;

import java.io.Serializable;

public class UserInfo implements FollowUserAttrs,Serializable{
	
	private static final long serialVersionUID = 1L;
    private String user_id = "";//用户user_id
    private String nickname = "";//用户昵称
    private String avatar = "";//用户头像
    private String user_sign = "";//签名
    private String user_cover = "";//用户封面图
    private String credits = "";//积分
    private String attentions = "";//关注数
    private String fans = "";//粉丝数
    private String attention_type = ""; //关注状态：1 已关注，3 互相关注
    private String badge_url = "";//徽章图标url
    private String post_like = "";//帖子获赞数
    private String post_rec = "";//帖子推荐数
    private String badges = ""; //徽章数
    private boolean attentionTemp;
    private String istow; 
    
	public String getAttention_type() {
		return attention_type;
	}

	public String getAttentions() {
		return attentions;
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

	public String getBadge_url() {
		return badge_url;
	}
	
	public String getBadges() {
		return badges;
	}

	public String getCredits() {
		return credits;
	}

	public String getFans() {
		return fans;
	}

	public String getIstow() {
		return istow;
	}

	public String getNickname() {
		return nickname;
	}
 

	public String getPost_like() {
		return post_like;
	}

	public String getPost_rec() {
		return post_rec;
	}

	public String getUser_cover() {
		return user_cover;
	}

	public String getUser_id() {
		return user_id;
	}

	public String getUser_sign() {
		return user_sign;
	}

	public boolean isAttention() {
		return ALREADY.equals(attention_type) || BOTH.equals(attention_type);
	}

	public boolean isAttentionTemp() {
		return attentionTemp;
	}

	public boolean isBothAttention() {
		return BOTH.equals(attention_type);
	}

	public boolean isTow() {
		return "1".equals(istow);
	}
	
 
	public void setAttentionTemp(boolean attentionTemp) {
		this.attentionTemp = attentionTemp;
	}

	public void setAttention_type(String attention_type) {
		this.attention_type = StringUtils.filterNull(attention_type);
	}

	public void setAttentions(String attentions) {
		this.attentions = attentions;
	}

	@Override
	public void setAttrFollowType(String followType) {
		setAttention_type(followType);
	}

	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}

	public void setBadge_url(String badge_url) {
		this.badge_url = badge_url;
	}

	public void setBadges(String badges) {
		this.badges = badges;
	}

	public void setCredits(String credits) {
		this.credits = credits;
	}

	public void setFans(String fans) {
		this.fans = fans;
	}

	public void setIstow(String istow) {
		this.istow = istow;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

 
	public void setPost_like(String post_like) {
		this.post_like = post_like;
	}

	public void setPost_rec(String post_rec) {
		this.post_rec = post_rec;
	}

	public void setUser_cover(String user_cover) {
		this.user_cover = user_cover;
	}

	public void setUser_id(String user_id) {
		this.user_id = StringUtils.filterNull(user_id);
	}

	public void setUser_sign(String user_sign) {
		this.user_sign = user_sign;
	}

 
}
