/*
 * Names a topic category by id, display name, English name and small icon. Each field starts as an
 * empty string, and every setter passes its value through StringUtils.filterNull before storing
 * it.
 */
package com.valrabex.bt.bean.topic;

import com.rentalor.util.StringUtils;

import java.io.Serializable;

/** 
 * @Description: 专题分类
 */
public class TopicCategory implements Serializable {

	private static final long serialVersionUID = 1L;

	private String id = "";
	/** 分类名称 */
	private String name = "";
	/** 英文名称 */
	private String en_name = "";
	/** 分类小图标 */
	private String icon = "";

	public String getEn_name() {
		return en_name;
	}

	public String getIcon() {
		return icon;
	}

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public void setEn_name(String en_name) {
		this.en_name = StringUtils.filterNull(en_name);
	}

	public void setIcon(String icon) {
		this.icon = StringUtils.filterNull(icon);
	}

	public void setId(String id) {
		this.id = StringUtils.filterNull(id);
	}

	public void setName(String name) {
		this.name = StringUtils.filterNull(name);
	}

}
