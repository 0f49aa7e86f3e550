/*
 * Represents a leaf category with id, name and icon. All three start as empty strings, each setter
 * filters its input with filterNull, and ProductCategoryGroup holds these in its subclass list.
 */
package com.valrabex.bt.bean.product;

import com.rentalor.util.StringUtils;

public class ProductCategoryChild {
	private String id = "";
	private String name = "";
	private String icon= "";
	public String getIcon() {
		return icon;
	}
	public void setIcon(String icon) {
		this.icon = StringUtils.filterNull(icon);
	}

	public String getId() {
		return id;
	}
	

	public void setId(String id) {
		this.id = StringUtils.filterNull(id);
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = StringUtils.filterNull(name);
	}

}
