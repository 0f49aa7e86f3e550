/*
 * Holds one product returned by a related search: its text fields, the owning User and a selection
 * flag, all read and written through getters and setters. Unlike the topic beans, these setters
 * store arguments as given, so a null passed in replaces the empty-string defaults.
 */
package com.valrabex.bt.bean.search;

import java.io.Serializable;

/** 
 * @Description: 关联搜索商品数据
 */
public class Product implements Serializable {
	
	private String id = "";
	private String type_id = "";
	private String title = "";
	private String price = "";
	private String pic = "";
	private String desc = "";
	private String likes = ""; // 该商品喜欢数
	
	private User user; // 该搜索关联相册的所属者
	/**
	 * Starts false, and only setIsChecked changes it; the getter is named isChecked, not
	 * getIsChecked.
	 */
	private boolean isChecked = false;

	public String getDesc() {
		return desc;
	}

	public String getId() {
		return id;
	}

	public String getLikes() {
		return likes;
	}

	public String getPic() {
		return pic;
	}

	public String getPrice() {
		return price;
	}

	public String getTitle() {
		return title;
	}

	public String getType_id() {
		return type_id;
	}

	public User getUser() {
		return user;
	}

	public boolean isChecked() {
		return isChecked;
	}
	
	public void setDesc(String desc) {
		this.desc = desc;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setIsChecked(boolean isChecked) {
		this.isChecked = isChecked;
	}

	public void setLikes(String likes) {
		this.likes = likes;
	}

	public void setPic(String pic) {
		this.pic = pic;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setType_id(String type_id) {
		this.type_id = type_id;
	}

	public void setUser(User user) {
		this.user = user;
	}

}
