/*
 * Describes one share target: a type string, a display name and an icon resource id. Setting the
 * type also works out the icon through iconOf, so a later setIconRes overrides that icon, and a
 * later setType replaces an icon set by hand. The is-predicates compare the stored type against
 * the five constants.
 */
package com.valrabex.bt.bean.share;

import com.rentalor.util.StringUtils;
import com.valrabex.bt.DrawableRes;

/** 
 * @Description: 分享渠道
 */
public class ShareChannel{
	
	public static final String TYPE_QQ_FRIENDS = "qq_friends";
	public static final String TYPE_QQ_ZONE = "qq_space";
	public static final String TYPE_WEIXIN_FRIENDS = "weixin_friends";
	public static final String TYPE_WEIXIN_QUAN = "weixin";
	public static final String TYPE_WEIBO_SINA = "weibo";
	
	private String type = "";
	private String name = "";
	/**
	 * Stays 0 until setType or setIconRes assigns it.
	 */
	private int iconRes;
	
	public int getIconRes(){
		return iconRes;
	}
	
	public String getName() {
		return name;
	}
	
	public String getType() {
		return type;
	}
	
	// type=qq_friends,
	public boolean isQQFriends(){
		return TYPE_QQ_FRIENDS.equals(type);
	}

	// type=qq_space,
	public boolean isQQZone(){
		return TYPE_QQ_ZONE.equals(type);
	}
	
	// type = weixin_friends
	public boolean isWeixinFriends() {
		return TYPE_WEIXIN_FRIENDS.equals(type);
	}
	
	// type=weixin
	public boolean isWeixinQuan() {
		return TYPE_WEIXIN_QUAN.equals(type);
	}
	
	// type = weibo
	public boolean isSinaWeibo(){
		return TYPE_WEIBO_SINA.equals(type);
	}
	
	public void setIconRes(int iconRes) {
		this.iconRes = iconRes;
	}
	
	public void setName(String name) {
		this.name = StringUtils.filterNull(name);
	}
	
	public void setType(String type) {
		this.type = StringUtils.filterNull(type);
		iconRes = iconOf(this.type);
	}

	/** 渠道图标 */
	private static int iconOf(String type) {
		// Matching is exact and case-sensitive: type "weibo" gives shareChannelWeibo, while
		// "Weibo" or any unlisted value falls through to shareDefaultIcon.
		if (TYPE_QQ_FRIENDS.equals(type)) return DrawableRes.shareChannelQq;
		if (TYPE_QQ_ZONE.equals(type)) return DrawableRes.shareChannelQzone;
		if (TYPE_WEIXIN_FRIENDS.equals(type)) return DrawableRes.shareChannelWeixin;
		if (TYPE_WEIXIN_QUAN.equals(type)) return DrawableRes.shareChannelWeixinCircle;
		if (TYPE_WEIBO_SINA.equals(type)) return DrawableRes.shareChannelWeibo;
		return DrawableRes.shareDefaultIcon;
	}

}
