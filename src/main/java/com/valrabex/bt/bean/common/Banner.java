/*
 * Holds a banner's title, photo, type and extend values. All four are set to "" in the
 * constructor, and the setters pass them through StringUtils.filterNull. The fields are declared
 * after the accessors, which Java allows.
 */
package com.valrabex.bt.bean.common;

import com.rentalor.util.StringUtils;

import java.io.Serializable;

public class Banner implements ActivityLaunchType, Serializable {
	
	private static final long serialVersionUID = 1L;
	
	public String getExtend() {
		return extend;
	}

	public String getPhoto() {
		return photo;
	}

	public String getTitle() {
		return title;
	}

	public String getType() {
		return type;
	}

	public void setExtend(String value) {
		this.extend = StringUtils.filterNull(value);
	}

	public void setPhoto(String value) {
		this.photo = StringUtils.filterNull(value);
	}

	public void setTitle(String value) {
		this.title = StringUtils.filterNull(value);
	}

	public void setType(String value) {
		this.type = StringUtils.filterNull(value);
	}

	/**
	 * type and extend are kept as raw strings, with no checking in this class.
	 */
	private String title;
	private String photo;
	private String type;
	private String extend;
	
	
	
	public Banner() {
		super();
		this.title = "";
		this.photo = "";
		this.type = "";
		this.extend = "";
	}
}
