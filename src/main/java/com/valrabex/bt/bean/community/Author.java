/*
 * Holds one community author as read from response data: ids, names, avatar, official flag, follow
 * state, rank and trading-rate strings, plus a local selection flag. Every String field starts
 * non-null, and each String setter passes its value through StringUtils.filterNull before storing
 * it. The FollowUserAttrs methods map the shared follow API onto user_id and attention_type, so
 * code written against that interface can read and update follow state the same way for Author and
 * ComUser. The boolean helpers turn the raw strings into checks for official status, rank and the
 * four follow states.
 */
package com.valrabex.bt.bean.community;

import com.rentalor.util.NumberUtils;
import com.rentalor.util.StringUtils;
import com.valrabex.bt.loader.community.FollowUserAttrs;

import java.io.Serializable;

/**
 * 作者信息
 *
 */
public class Author implements FollowUserAttrs, Serializable{
	
	private String user_id ="";
	private String username ="";
	private String nickname ="";
	private String avatar ="";
	private String is_official ="";
	private String attention_type="";
	/** 作者排名  -1表示无排名 */
	private String part_in_rank_no = "-1";
	/** 作者操盘率 -1没有参与操盘 */
	private String part_in_rate = "-1";
	/** 默认选中 */
	private boolean isCheck = true;
	
	private String datestr = "";
	private String dateline = "";
	
	
	/** 是否是官方用户 */
	public boolean checkOfficial(){
		// Only the exact string "1" counts as official, so "0", "" or "true" all give false.
		return "1".equals(is_official);
	}
	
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
	
	public String getDateline() {
		return dateline;
	}
	
	public String getDatestr() {
		return datestr;
	}
	
	/** 操盘率 */
	public String getHandleRate (){
		/** -1 按照0返回，否则按照结果返回，由显示端格式化 */
		return "-1".equals (part_in_rate) ? "0" : part_in_rate;
	}
	
	public String getIs_official() {
		return is_official;
	}
	
	public String getNickname() {
		return nickname;
	}
	
	public String getPart_in_rank_no() {
		return part_in_rank_no;
	}
	
	public String getPart_in_rate() {
		return part_in_rate;
	}
	
	public String getUser_id() {
		return user_id;
	}
	
	public String getUsername() {
		return username;
	}
	
	/** 是否有排名 */
	public boolean hasRank (){
		// Parses the rank string with -1 as the fallback and requires a value above zero, so rank
		// "3" gives true while "0" and the initial "-1" both give false.
		return NumberUtils.parseInt(part_in_rank_no, -1) > 0;
	}
	
	public boolean isCheck() {
		return isCheck;
	}

	/** 已经关注  */
	public boolean isFollowAlready (){
		return ComUserFollowType.ALREADY.equals(attention_type);
	}
	
	/** 相互关注 */
	public boolean isFollowBoth (){
		return ComUserFollowType.BOTH.equals(attention_type);
	}

	/** 未关注 */
	public boolean isFollowNone (){
		return ComUserFollowType.NOT.equals(attention_type);
	}
	
	/** 自己 */
	public boolean isFollowSelf (){
		return ComUserFollowType.SELF.equals(attention_type);
	}
	
	public void setAttention_type(String attention_type) {
		this.attention_type = StringUtils.filterNull(attention_type);
	}
	
	/**
	 * Routes through setAttention_type, so a follow state written through the interface gets the
	 * same filtering as a direct set.
	 */
	@Override
	public void setAttrFollowType(String followType) {
		setAttention_type(followType);
	}
	
	public void setAvatar(String avatar) {
		this.avatar = StringUtils.filterNull(avatar);
	}
	
	public void setDateline(String dateline) {
		this.dateline = StringUtils.filterNull(dateline);
	}
	
	public void setDatestr(String datestr) {
		this.datestr = StringUtils.filterNull(datestr);
	}
	
	public void setIsCheck(boolean isCheck) {
		this.isCheck = isCheck;
	}
	
	public void setIs_official(String is_official) {
		this.is_official = StringUtils.filterNull(is_official);
	}
	
	public void setNickname(String nickname) {
		this.nickname = StringUtils.filterNull(nickname);
	}
	
	public void setPart_in_rank_no(String part_in_rank_no) {
		this.part_in_rank_no = StringUtils.filterNull(part_in_rank_no);
	}
	
	public void setPart_in_rate(String part_in_rate) {
		this.part_in_rate = StringUtils.filterNull(part_in_rate);
	}
	
	public void setUser_id(String user_id) {
		this.user_id = StringUtils.filterNull(user_id);
	}
	
	public void setUsername(String username) {
		this.username = StringUtils.filterNull(username);
	}
	

	
}
