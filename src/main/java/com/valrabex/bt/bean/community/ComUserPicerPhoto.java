/*
 * One search photo of a user: the id of the post it belongs to and its image url, both starting as
 * empty strings and filtered on set.
 */
package com.valrabex.bt.bean.community;

import com.rentalor.util.StringUtils;

/**
 * 搜图用户图片
 *
 */
public class ComUserPicerPhoto {
	
	private String post_id = "";
	private String url = "";
	public String getPost_id() {
		return post_id;
	}
	public String getUrl() {
		return url;
	}
	public void setPost_id(String post_id) {
		this.post_id = StringUtils.filterNull(post_id);
	}
	public void setUrl(String url) {
		this.url = StringUtils.filterNull(url);
	}
	
	

}
