package com.valrabex.bt.bean.pesonal;

import java.util.List;

/**
 * 关注/粉丝列表
 */
public class FollowList {

	private List<UserInfo> list;

	public List<UserInfo> getList() {
		return list;
	}

	public void setList(List<UserInfo> list) {
		this.list = list;
	}
}
