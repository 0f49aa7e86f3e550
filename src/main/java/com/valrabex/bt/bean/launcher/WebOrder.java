/*
 * Serializable order-page entry with channel, url, title and icon strings; it implements
 * WebOrderChannel so the channel constants are in scope.
 */
package com.valrabex.bt.bean.launcher;

import com.rentalor.util.StringUtils;

import java.io.Serializable;

public class WebOrder implements WebOrderChannel, Serializable{

	private static final long serialVersionUID = 1L;

	//channel
	private String channel = "";

	//url
	private String url = "";

	//title
	private String title = "";

	//icon
	private String icon = "";

	public String getChannel() {
		return channel;
	}

	public String getIcon() {
		return icon;
	}

	public String getTitle() {
		return title;
	}

	public String getUrl() {
		return url;
	}

	/**
	 * The stored channel is plain text and is not checked against CHANNEL_JINGDONG, CHANNEL_TAOBAO
	 * or CHANNEL_AMAZON.
	 */
	public void setChannel(String channel) {
		this.channel = StringUtils.filterNull(channel);
	}

	public void setIcon(String icon) {
		this.icon = StringUtils.filterNull(icon);
	}

	public void setTitle(String title) {
		this.title = StringUtils.filterNull(title);
	}

	public void setUrl(String url) {
		this.url = StringUtils.filterNull(url);
	}
}
