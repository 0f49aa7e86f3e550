/*
 * Carries one featured product entry on top of the status, result and message fields it inherits
 * from Result, adding item, owner, image and vendor data, mostly as string fields. No constructor
 * runs, so every string except price stays null until its setter is called, while price starts as
 * an empty string. The isEmpty and isLoading booleans sit beside the server fields and are set
 * through setEmpty and setLoading.
 */
package com.valrabex.bt.bean;

import com.valrabex.bt.bean.common.Result;

import java.io.Serializable;

/**
 * 精选商品
 */

public class FeaturedItem extends Result implements Serializable {

	/**
	 * user_id 用户id id 商品ID item_id 收藏ID title 标题 desc 描述 category 分类ID pic 图片
	 * islike 是否收藏 avatar 用户头像 height 高 width 宽 result 状态 update_time 更新时间
	 * price 价格 isvip 是否会员
	 */
	private static final long serialVersionUID = -9106628336956762002L;
	private String category;
	private String pic;
	private String id;
	private String label_id;
	/**
	 * This is the only field with an initializer, so getPrice returns "" rather than null on an
	 * item whose price was never set.
	 */
	private String price = "";
	private String user_id;
	/**
	 * Width and height are kept as strings, so callers that size an image from them must parse
	 * them first.
	 */
	private String width;
	private String height;
	private boolean islike;
	private String item_id;
	private String title;
	private String desc;
	private String update_time;
	private String url;
	private String avatar;
	private String isvip;
	private String platform;
	private boolean isEmpty;
	private boolean isLoading;

	public String getAvatar() {
		return avatar;
	}

	public String getCategory() {
		return category;
	}

	public String getDesc() {
		return desc;
	}

	public String getHeight() {
		return height;
	}

	public String getId() {
		return id;
	}

	/**
	 * getIslike and isIslike both read the same islike field, so either accessor gives the same
	 * answer.
	 */
	public boolean getIslike() {
		return islike;
	}

	public String getIsvip() {
		return isvip;
	}

	public String getItem_id() {
		return item_id;
	}

	public String getLabel_id() {
		return label_id;
	}

	public String getPic() {
		return pic;
	}

	public String getPlatform() {
		return platform;
	}

	public String getPrice() {
		return price;
	}

	public String getTitle() {
		return title;
	}

	public String getUpdate_time() {
		return update_time;
	}

	public String getUrl() {
		return url;
	}

	public String getUser_id() {
		return user_id;
	}

	public String getWidth() {
		return width;
	}

	public boolean isEmpty() {
		return isEmpty;
	}

	public boolean isIslike() {
		return islike;
	}

	public boolean isLoading() {
		return isLoading;
	}

	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}

	public void setCategory(String category) {
		this.category = category;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	/**
	 * The setter names drop the "is" prefix of isEmpty and isLoading, pairing them with the
	 * isEmpty() and isLoading() getters under the usual bean naming.
	 */
	public void setEmpty(boolean isEmpty) {
		this.isEmpty = isEmpty;
	}

	public void setHeight(String height) {
		this.height = height;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setIslike(boolean islike) {
		this.islike = islike;
	}

	public void setIsvip(String isvip) {
		this.isvip = isvip;
	}

	public void setItem_id(String item_id) {
		this.item_id = item_id;
	}

	public void setLabel_id(String label_id) {
		this.label_id = label_id;
	}

	public void setLoading(boolean isLoading) {
		this.isLoading = isLoading;
	}

	public void setPic(String pic) {
		this.pic = pic;
	}

	public void setPlatform(String platform) {
		this.platform = platform;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setUpdate_time(String update_time) {
		this.update_time = update_time;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public void setUser_id(String user_id) {
		this.user_id = user_id;
	}

	public void setWidth(String width) {
		this.width = width;
	}
}
