package com.valrabex.bt.bean.community;

import com.rentalor.util.StringUtils;

import java.io.Serializable;

/**
 * 帖子标签
 */
public class Tag implements Serializable {

	private static final long serialVersionUID = 1L;

	private String id = "";//标签id
	private String name = "";//标签名

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public void setId(String id) {
		this.id = StringUtils.filterNull(id);
	}

	public void setName(String name) {
		this.name = StringUtils.filterNull(name);
	}
}
