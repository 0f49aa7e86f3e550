package com.valrabex.bt.bean.pesonal;

import com.rentalor.util.StringUtils;
import com.valrabex.bt.bean.common.Gender;

public class InterestInfoJsonResult implements Gender{
	private String user_id = "";//用户user_id
	private String hobby = "";//兴趣
	private String gender = "0";//性别，"1"为男
	private long birth;//生日时间戳
	public long getBirth() {
		return birth;
	}
	public String getGender() {
		return gender;
	}
	public String getHobby() {
		return hobby;
	}

	public String getUser_id() {
		return user_id;
	}
	public boolean isGenderMan() {
		  return "1".equals(gender);
	}

	public void setBirth(long birth) {
		this.birth = birth;
	}
	public void setGender(String gender) {
		this.gender = StringUtils.filterNull(gender);
	} 
	public void setHobby(String hobby) {
		this.hobby = StringUtils.filterNull(hobby);
	}
	public void setUser_id(String user_id) {
		this.user_id = StringUtils.filterNull(user_id);
	}
 
}
