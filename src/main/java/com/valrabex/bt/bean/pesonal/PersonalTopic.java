package com.valrabex.bt.bean.pesonal;

import com.rentalor.util.StringUtils;
import com.valrabex.bt.bean.topic.Topic;

import java.io.Serializable;

public class PersonalTopic extends Topic implements Serializable {
	private static final long serialVersionUID = 1L;
	private String object_id = "";
	private String type_id= "";
	 
	private String create_time= "", datestr= "";
	private boolean isChecked;
    
	public String getCreate_time() {
		return create_time;
	}
	public String getDatestr() {
		return datestr;
	}
	public String getObject_id() {
		return object_id;
	}
	public String getType_id() {
		return type_id;
	}
	 
	public boolean isChecked() {
		return isChecked;
	}
	public void setCreate_time(String create_time) {
		this.create_time = StringUtils.filterNull(create_time);
	}
	public void setDatestr(String datestr) {
		this.datestr = StringUtils.filterNull(datestr);
	}
	public void setIsChecked(boolean isChecked) {
		this.isChecked = isChecked;
	}
	public void setObject_id(String object_id) {
		this.object_id = StringUtils.filterNull(object_id);
	}
	public void setType_id(String type_id) {
		this.type_id = StringUtils.filterNull(type_id);
	} 

}
