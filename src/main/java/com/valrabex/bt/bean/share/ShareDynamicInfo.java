/*
 * Holds share parameters supplied as configuration: whether sharing is enabled, the title,
 * content, link, picture and callback strings, two display-style flags and the list of channels to
 * offer. String setters pass input through StringUtils.filterNull, while the flags and the channel
 * list are stored unchanged. toString joins the text fields and the channel list for logging and
 * leaves out both flags and the enable state.
 */
package com.valrabex.bt.bean.share;

import com.rentalor.util.StringUtils;

import java.util.List;

/** 
 * @Description: 服务器配置的分享逻辑参数
 */
public class ShareDynamicInfo {
	
	private boolean enable;
	private String title = "";
	private String content = "";
	private String linkUrl = "";
	private String callback = "";
	private String picUrl = "";
	private boolean weixinFriendImage;  // 是否微信好友分享且样式为图片
	private boolean weixinQuanBigImage; // 是否微信朋友圈大图方式
	/**
	 * Null until setChannels is called; the getter returns the same list, so changes a caller
	 * makes to it show up here.
	 */
	private List<ShareChannel> channels; // 该条分享渠道数据
	
	public String getCallback() {
		return callback;
	}

	public List<ShareChannel> getChannels() {
		return channels;
	}

	public String getContent() {
		return content;
	}
	
	public String getLinkUrl() {
		return linkUrl;
	}

	public String getPicUrl() {
		return picUrl;
	}

	public String getTitle() {
		return title;
	}

	public boolean isEnable() {
		return enable;
	}

	public boolean isWeixinFriendImage() {
		return weixinFriendImage;
	}

	public boolean isWeixinQuanBigImage() {
		return weixinQuanBigImage;
	}

	public void setCallback(String callback) {
		this.callback = StringUtils.filterNull(callback);
	}
	
	public void setChannels(List<ShareChannel> channels) {
		this.channels = channels;
	}
	
	public void setContent(String content) {
		this.content = StringUtils.filterNull(content);
	}
	
	public void setEnable(boolean enable) {
		this.enable = enable;
	}

	public void setLinkUrl(String linkUrl) {
		this.linkUrl = StringUtils.filterNull(linkUrl);
	}

	public void setPicUrl(String picUrl) {
		this.picUrl = StringUtils.filterNull(picUrl);
	}

	public void setTitle(String title) {
		this.title = StringUtils.filterNull(title);
	}
	
	public void setWeixinFriendImage(boolean weixinFriendImage) {
		this.weixinFriendImage = weixinFriendImage;
	}

	public void setWeixinQuanBigImage(boolean weixinQuanBigImage) {
		this.weixinQuanBigImage = weixinQuanBigImage;
	}

	@Override
	public String toString() {
		// The channel list prints through List.toString, which uses each ShareChannel's inherited
		// Object.toString because that class defines none.
		return "title" + " = " + title + ",\n" +
				"content" + " = " + content + ",\n" +
				"linkurl" + " = " + linkUrl + ",\n" +
				"picUrl" + " = " + picUrl + ", \n" +
				"channel" + "=" + channels + ", \n" +
				"callback=" + callback;
	}

}
