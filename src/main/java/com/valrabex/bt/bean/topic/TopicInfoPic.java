/*
 * Carries one picture of an album as three strings read and written through getters and setters;
 * the fields start empty, and the setters store values unchanged, nulls included.
 */
package com.valrabex.bt.bean.topic;

import java.io.Serializable;

/** 
 * @Description: 专题关联相册的图片对象数据
 */
public class TopicInfoPic implements Serializable {
	
	private String p = ""; // 图片地址
	private String w = "";
	private String h = "";

	public String getH() {
		return h;
	}

	public String getP() {
		return p;
	}

	public String getW() {
		return w;
	}

	public void setH(String h) {
		this.h = h;
	}

	public void setP(String p) {
		this.p = p;
	}

	public void setW(String w) {
		this.w = w;
	}

}
