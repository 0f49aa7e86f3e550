package com.valrabex.bt.bean;

import java.io.Serializable;

/**
 * 新增/编辑(评论等)后服务器返回的对象id
 */
public class EditId implements Serializable {

	private static final long serialVersionUID = 1L;

	private String id = "";

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id == null ? "" : id;
	}
}
