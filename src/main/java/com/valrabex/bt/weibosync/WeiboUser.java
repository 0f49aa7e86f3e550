/*
 * Weibo account whose id, screen name and avatar URL are filled by parseFriendPage through
 * filterNull setters; the id is what is cached and compared to skip users already uploaded.
 */
package com.valrabex.bt.weibosync;

import com.rentalor.util.StringUtils;

public class WeiboUser
{
	private String id = "";
	private String screenName = "";
	private String avatarUrl = "";
	public String getId()
	{
		return id;
	}
	public void setId(String id)
	{
		this.id = StringUtils.filterNull(id);
	}
	public void setScreenName(String screenName)
	{
		this.screenName = StringUtils.filterNull(screenName);
	}
	public void setAvatarUrl(String avatarUrl)
	{
		this.avatarUrl = StringUtils.filterNull(avatarUrl);
	}
	
}
