/*
 * Holds a product inside the Info item lists, with title, description, price, links, like and
 * comment state and an ordering index. It implements LikeState through islike, setIslike, getId,
 * getCategory, getLikes and setLikes. Unlike the same-named class in the parent package, its
 * setters store arguments as given. A null argument therefore replaces the empty-string default
 * with null, and a price gets no currency prefix.
 */
package com.valrabex.bt.bean.product.Info;

import com.valrabex.bt.collect.event.LikeState;

import java.io.Serializable;

public class Product implements Serializable, LikeState {
	/**
	 * Java serialization compares this id when reading a stored instance, so it should change only
	 * when older serialized forms must be rejected.
	 */
	private static final long serialVersionUID = 1L;
	private String id= "";
	
	private String title= "";
	private String desc= "";
	private String price= "";
	private String url= "";
	private String pic= "";
	private String likes= "";
	private String category= "";
	private String item_id= "";
	private String topic_id= "";
	private boolean islike;
	private boolean iscomments;
	private String comments= "";
	private String share_url= "";
	/**
	 * platform has no initializer, so it is null until setPlatform runs, while the other strings
	 * start as "".
	 */
	private String platform;
	/**
	 * Stays 0 until setIndex is called; nothing in this class assigns it from list position.
	 */
	private int index;// 排列序号
	
	
	

	public int getIndex() {
		return index;
	}

	public void setIndex(int index) {
		this.index = index;
	}

	public String getPlatform() {
		return platform;
	}

	public void setPlatform(String platform) {
		this.platform = platform;
	}

	public String getShare_url() {
		return share_url;
	}

	public void setShare_url(String share_url) {
		this.share_url = share_url;
	}

	public boolean iscomments() {
		return iscomments;
	}

	public void setIscomments(boolean iscomments) {
		this.iscomments = iscomments;
	}

	public String getComments() {
		return comments;
	}

	public void setComments(String comments) {
		this.comments = comments;
	}

	public String getTopic_id() {
		return topic_id;
	}

	public void setTopic_id(String topic_id) {
		this.topic_id = topic_id;
	}

	public String getItem_id() {
		return item_id;
	}

	public void setItem_id(String item_id) {
		this.item_id = item_id;
	}

	@Override
	public boolean islike() {
		return islike;
	}

	@Override
	public void setIslike(boolean islike) {
		this.islike = islike;
	}

	@Override
	public String getCategory() {
		return category;
	}

	public void setCategory(String category) {
		this.category = category;
	}

	@Override
	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getDesc() {
		return desc;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getPic() {
		return pic;
	}

	public void setPic(String pic) {
		this.pic = pic;
	}

	@Override
	public String getLikes() {
		return likes;
	}

	@Override
	public void setLikes(String likes) {
		this.likes = likes;
	}
}
