/*
 * Summary of an editor-curated topic used in lists: id, title, picture, tags, like count, type and
 * update time, plus whether the current user follows it and a read flag. String setters pass
 * values through StringUtils.filterNull, and the type is meant to be compared against TYPE_OLD and
 * TYPE_NEW. clone gives a field-by-field copy, which TopicInfo builds on.
 */
package com.valrabex.bt.bean.topic;

import com.rentalor.util.StringUtils;

import java.io.Serializable;

/** 
 * @Description: 小编专题item
 */
public class Topic implements Serializable, Cloneable {
	
	private static final long serialVersionUID = 1L;
	
	/** 旧的类型 */
	public static final String TYPE_OLD = "0";
	/** 新的类型 */
	public static final String TYPE_NEW = "1";

	private String id = "";
	private String title = "";
	private String pic = "";
	private String tags = ""; // 专题标签
	private String likes = "";
	private String type = ""; // 专题type：0-老专题；1-新专题
	/**
	 * Kept as a raw long and stays 0 until setUpdate_time is called.
	 */
	private long update_time;
	private boolean islike; // 当前用户是否关注
	
	private boolean localRead;// 本地添加字段，该专题详情是否被本地读取过

	@Override
	public Topic clone() {
		Topic topic = null; 
		try {
			// Object.clone copies every field, and all fields here are Strings or primitives, so
			// the copy can be changed without touching the original.
			topic = (Topic)super.clone();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return topic;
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

	public String getTags() {
		return tags;
	}

	public String getTitle() {
		return title;
	}

	public String getType() {
		return type;
	}

	public long getUpdate_time() {
		return update_time;
	}

	public boolean isLocalRead() {
		return localRead;
	}
	
	public boolean islike() {
		return islike;
	}

	public void setId(String id) {
		this.id = StringUtils.filterNull(id);
	}
	
	public void setIslike(boolean islike) {
		this.islike = islike;
	}

	public void setLikes(String likes) {
		this.likes = StringUtils.filterNull(likes);
	}

	public void setLocalRead(boolean localRead) {
		this.localRead = localRead;
	}

	public void setPic(String pic) {
		this.pic = StringUtils.filterNull(pic);
	}

	public void setTags(String tags) {
		this.tags = StringUtils.filterNull(tags);
	}

	public void setTitle(String title) {
		this.title = StringUtils.filterNull(title);
	}

	public void setType(String type) {
		this.type = StringUtils.filterNull(type);
	}

	public void setUpdate_time(long update_time) {
		this.update_time = update_time;
	}

}
