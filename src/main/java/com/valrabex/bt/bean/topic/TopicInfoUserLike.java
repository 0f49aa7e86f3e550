/*
 * Pairs one liking user with an avatar value for display; both fields start empty, and the setters
 * pass their input through StringUtils.filterNull.
 */
package com.valrabex.bt.bean.topic;

import com.rentalor.util.StringUtils;

import java.io.Serializable;

/** 
 * @Description: 该相册下喜欢用户的头像对象，用于显示
 */
public class TopicInfoUserLike implements Serializable {
	
	private String u = ""; // 用户
	private String a = ""; // 头像
	
	public String getA() {
		return a;
	}
	
	public String getU() {
		return u;
	}
	
	public void setA(String a) {
		this.a = StringUtils.filterNull(a);
	}

	public void setU(String u) {
		this.u = StringUtils.filterNull(u);
	}
	
}
