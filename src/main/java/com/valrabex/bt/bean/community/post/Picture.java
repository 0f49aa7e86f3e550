/*
 * Serializable image entry carrying its url, pixel width and height, and an optional tag list
 * parsed from a single tag string.
 */
package com.valrabex.bt.bean.community.post;

import com.rentalor.util.StringUtils;
import com.valrabex.bt.helper.TagListParser;

import java.io.Serializable;
import java.util.List;

/** 
 * 图片项
 */
public class Picture implements Serializable {

	private String url;//地址
	private int width;
	private int height;
	private List<PostTagInfo> tagInfoList;//	标签列表
	
	/**
	 * url starts as an empty string, so getUrl does not return null before setUrl runs.
	 */
	public Picture() {
		super();
		this.url = "";
	}

	public int getHeight() {
		return height;
	}
	
	public List<PostTagInfo> getTagUploadInfoList() {
		return tagInfoList;
	}
	
	public String getUrl() {
		return url;
	}

	public int getWidth() {
		return width;
	}
	

	public void setHeight(int height) {
		this.height = height;
	}

	/**
	 * A non-empty string is parsed by TagListParser into tagInfoList; an empty one sets the list
	 * to null, so callers of getTagUploadInfoList must handle null.
	 */
	public void setTags(String tag) {
		if(StringUtils.isEmpty(tag)){
			tagInfoList = null;
		}else{
			tagInfoList = TagListParser.parse(tag);
		}
	}
	
	public void setUrl(String url) {
		this.url = StringUtils.filterNull(url);
	}
	
	public void setWidth(int width) {
		this.width = width;
	}

}
