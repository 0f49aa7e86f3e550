/*
 * Wraps the list of groups from one group-list response; the list is null until set.
 */
package com.valrabex.bt.bean.community;

import java.util.List;

/**
 * 组列表返回
 *
 */
public class GroupListJsonResult {
	
	private List<GroupInfo> list;

	public List<GroupInfo> getList() {
		return list;
	}

	public void setList(List<GroupInfo> list) {
		this.list = list;
	}
	
}
