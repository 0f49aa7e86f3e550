/*
 * Extends Topic with object id, type id, creation time and date-string fields, plus a checked
 * flag. The string fields start empty and their setters pass input through filterNull, while the
 * checked flag is a plain boolean.
 */
package com.valrabex.bt.bean.product.Info;

import com.rentalor.util.StringUtils;
import com.valrabex.bt.bean.topic.Topic;

import java.io.Serializable;

public class InfoTopic extends Topic implements Serializable {
	private String object_id= "";
	private String type_id= "";
	private String create_time= "";
	private String datestr= "";
	/**
	 * Defaults to false and changes only through setIsChecked. The getter is isChecked() while the
	 * setter is setIsChecked, both taken from the field name.
	 */
	private boolean isChecked;

	public boolean isChecked() {
		return isChecked;
	}

	public void setIsChecked(boolean isChecked) {
		this.isChecked = isChecked;
	}

	public String getCreate_time() {
		return create_time;
	}

	public void setCreate_time(String create_time) {
		this.create_time = StringUtils.filterNull(create_time);
	}

	public String getDatestr() {
		return datestr;
	}

	public void setDatestr(String datestr) {
		this.datestr = StringUtils.filterNull(datestr);

	}

	public String getObject_id() {
		return object_id;
	}

	public void setObject_id(String object_id) {
		this.object_id = StringUtils.filterNull(object_id);
	}

	public String getType_id() {
		return type_id;
	}

	public void setType_id(String type_id) {
		this.type_id = StringUtils.filterNull(type_id);
	}

}
