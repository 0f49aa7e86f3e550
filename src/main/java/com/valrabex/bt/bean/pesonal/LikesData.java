package com.valrabex.bt.bean.pesonal;

import com.valrabex.bt.bean.common.Result;

import java.util.List;

public class LikesData extends Result{
   private String avatar; 
   private List<PersonalTopic> personalTopic;
   private String user_cover;
   private String user_sign;
   private String username;
   private List<Folder> boxlist;
	public String getAvatar() {
		return avatar;
	}
	public List<Folder> getBoxlist() {
		return boxlist;
	}
	public List<PersonalTopic> getPersonalTopic() {
		return personalTopic;
	}
	public String getUser_cover() {
		return user_cover;
	}
	public String getUser_sign() {
		return user_sign;
	}
	public String getUsername() {
		return username;
	}
	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}
	public void setBoxlist(List<Folder> boxlist) {
		this.boxlist = boxlist;
	}
	public void setPersonalTopic(List<PersonalTopic> personalTopic) {
		this.personalTopic = personalTopic;
	}
	public void setUser_cover(String user_cover) {
		this.user_cover = user_cover;
	}
	public void setUser_sign(String user_sign) {
		this.user_sign = user_sign;
	}
	public void setUsername(String username) {
		this.username = username;
	}
   
}
