/*
 * Extends the common user with an official flag and the viewer's follow state. It exposes both the
 * id and the follow state through FollowUserAttrs, so follow-handling code treats it like Author.
 * The id itself comes from the inherited getUser_id.
 */
package com.valrabex.bt.bean.community;

import com.rentalor.util.StringUtils;
import com.valrabex.bt.bean.common.CUser;
import com.valrabex.bt.loader.community.FollowUserAttrs;

import java.io.Serializable;

/**
 * 社区用户
 *
 */
public class ComUser extends CUser implements ComUserFollowType, FollowUserAttrs, Serializable{

	private static final long serialVersionUID = 1L;
	
	private String is_official="";
	/** 用户关注状态 */
	private String attention_type="";
	
	public String getAttention_type() {
		return attention_type;
	}
	
	/** 关注类型 */
	@Override
	public String getAttrFollowType() {
		return getAttention_type();
	}
	
	@Override
	public String getAttrUserId() {
		return getUser_id();
	}
	
	public String getIs_official() {
		return is_official;
	}
	
	public void setAttention_type(String attention_type) {
		this.attention_type = StringUtils.filterNull(attention_type);
	}
	/**
	 * Goes through setAttention_type, so the interface write is filtered the same way as a direct
	 * one.
	 */
	@Override
	public void setAttrFollowType(String followType) {
		setAttention_type(followType);
	}
	public void setIs_official(String is_official) {
		this.is_official = StringUtils.filterNull(is_official);
	}
}
