/*
 * Pairs a group id with its count of unread messages, which defaults to 0.
 */
package com.valrabex.bt.bean.community;

import com.rentalor.util.StringUtils;

/**
 * 分组提示
 *
 */
public class GroupMsg {
	
	private String group_id ="";
	/** 新消息数 */
	private int unread_count;

	public String getGroup_id() {
		return group_id;
	}

	public int getUnread_count() {
		return unread_count;
	}

	public void setGroup_id(String groupid) {
		this.group_id = StringUtils.filterNull(groupid);
	}

	public void setUnread_count(int unreadCount) {
		this.unread_count = unreadCount;
	}
	
	
}
