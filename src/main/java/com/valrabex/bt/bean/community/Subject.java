/*
 * Describes one discussion topic: id, title, description, author id and author, start time and
 * date text, share urls, recommend flag, two pictures, tags, and a Dynamic with its activity
 * figures. String fields other than tags start as "", and all String setters filter their input;
 * tags starts null. Dynamic and Author are stored by reference, and since the class is
 * Serializable those objects are written with it.
 */
package com.valrabex.bt.bean.community;

import com.rentalor.util.StringUtils;

import java.io.Serializable;

/**
 * 话题
 *
 */
public class Subject implements Serializable{


	private String id = "";
	private String title = "";
	private String description = "";
	private String author_id = "";
	private String start_time = "";
	private String datestr = "";
	private String share_url = "";
	/**
	 * A second share link kept apart from share_url; both are plain strings here.
	 */
	private String rank_share_url = "";
	private String is_recommend = "";
	private String pic1 = "";
	private String pic2 = "";
	/**
	 * Null until setDynamic is called, so readers of the counts must check it first.
	 */
	private Dynamic dynamic;
	/**
	 * author and author_id are set separately; nothing here keeps them consistent.
	 */
	private Author author;

	/**
	 * No initializer, so getTags returns null until setTags runs, unlike the other String fields.
	 */
	private String tags;

	public Author getAuthor() {
		return author;
	}

	public String getAuthor_id() {
		return author_id;
	}

	public String getDatestr() {
		return datestr;
	}

	public String getDescription() {
		return description;
	}

	public Dynamic getDynamic() {
		return dynamic;
	}

	public String getId() {
		return id;
	}

	public String getIs_recommend() {
		return is_recommend;
	}

	public String getPic1() {
		return pic1;
	}

	public String getPic2() {
		return pic2;
	}

	public String getRank_share_url() {
		return rank_share_url;
	}

	public String getShare_url() {
		return share_url;
	}

	public String getStart_time() {
		return start_time;
	}

	public String getTags() {
		return tags;
	}

	public String getTitle() {
		return title;
	}

	public void setAuthor(Author author) {
		this.author = author;
	}

	public void setAuthor_id(String author_id) {
		this.author_id = StringUtils.filterNull(author_id);
	}

	public void setDatestr(String datestr) {
		this.datestr = StringUtils.filterNull(datestr);
	}

	public void setDescription(String description) {
		this.description = StringUtils.filterNull(description);
	}

	public void setDynamic(Dynamic dynamic) {
		this.dynamic = dynamic;
	}

	public void setId(String id) {
		this.id = StringUtils.filterNull(id);
	}

	public void setIs_recommend(String isRecommend) {
		this.is_recommend = StringUtils.filterNull(isRecommend);
	}

	public void setPic1(String pic1) {
		this.pic1 = StringUtils.filterNull(pic1);
	}

	public void setPic2(String pic2) {
		this.pic2 = StringUtils.filterNull(pic2);
	}

	public void setRank_share_url(String rank_share_url) {
		this.rank_share_url = StringUtils.filterNull(rank_share_url);
	}

	public void setShare_url(String share_url) {
		this.share_url = StringUtils.filterNull(share_url);
	}

	public void setStart_time(String startTime) {
		this.start_time = StringUtils.filterNull(startTime);
	}

	public void setTags(String tags) {
		this.tags = StringUtils.filterNull(tags);
	}

	public void setTitle(String title) {
		this.title = StringUtils.filterNull(title);
	}


}
