/*
 * Represents a top-level category with id, icon, name and English name, plus its child categories
 * in subclass and a selection flag. The string fields start empty and are filtered on set, while
 * the list and the flag are stored as given.
 */
package com.valrabex.bt.bean.product;

import com.rentalor.util.StringUtils;

import java.util.List;

public class ProductCategoryGroup {
	private String id = "";
	private String icon = "";
	private String name = "";
	private String en_name = "";
	/**
	 * Defaults to false. The accessors islSelected and setlSelected keep the lowercase l from the
	 * field name.
	 */
	private boolean lSelected;
	/**
	 * Null until setSubclass runs. The setter keeps the caller's list reference, so later changes
	 * to that list show up here.
	 */
	private List<ProductCategoryChild> subclass;

	
	public boolean islSelected() {
		return lSelected;
	}

	public void setlSelected(boolean lSelected) {
		this.lSelected = lSelected;
	}

	public String getEn_name() {
		return en_name;
	}

	public void setEn_name(String en_name) {
		this.en_name = StringUtils.filterNull(en_name);
	}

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

	public List<ProductCategoryChild> getSubclass() {
		return subclass;
	}

	public void setSubclass(List<ProductCategoryChild> subclass) {
		this.subclass = subclass;
	}

}
