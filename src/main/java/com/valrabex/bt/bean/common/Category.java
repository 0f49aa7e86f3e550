/*
 * Describes a category by id, name, English name and icon, all starting as "", plus an isCheck
 * flag that starts false and is set on its own.
 */
package com.valrabex.bt.bean.common;

import com.rentalor.util.StringUtils;

import java.io.Serializable;

public class Category implements Serializable {
	
	/*name：分类名称；id：分类id；en_name：英文名称；icon：分类图标 */
	private static final long serialVersionUID = 1L;
	private String id;
	private String name;
	private String en_name;
	private String icon;
	private boolean isCheck;

	public Category() {
		super();
		this.id = "";
		this.name = "";
		this.en_name = "";
		this.icon = "";
	}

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
	
	/**
	 * Comparing with the constant first means a null id gives false instead of throwing. Only an
	 * id of exactly "0" counts, so "00" or " 0" does not.
	 */
	public boolean isAllType(){
		return "0".equals(id);
	}

	public boolean isCheck() {
		return isCheck;
	}

	public void setEn_name(String value) {
		this.en_name = StringUtils.filterNull(value);
	}

	public void setIcon(String value) {
		this.icon = StringUtils.filterNull(value);
	}

	public void setId(String value) {
		this.id = StringUtils.filterNull(value);
	}

	public void setIsCheck(boolean isCheck) {
		this.isCheck = isCheck;
	}

	public void setName(String value) {
		this.name = StringUtils.filterNull(value);
	}

}
