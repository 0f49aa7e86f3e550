/*
 * Search engine entry with channel, url, title, default flag and icon strings, plus helpers that
 * test the channel and the default flag by exact string match.
 */
package com.valrabex.bt.bean.launcher;

import com.rentalor.util.StringUtils;

public class WebSearch {

	//channel
	private String channel = "";

	//url
	private String url = "";

	//title
	private String title = "";

	//is_default
	private String is_default = "";

	//icon
	private String icon = "";

	public String getChannel() {
		return channel;
	}

	public String getIcon() {
		return icon;
	}

	public String getIs_default() {
		return is_default;
	}

	public String getTitle() {
		return title;
	}

	public String getUrl() {
		return url;
	}

	/**
	 * True only for the exact text "1"; "true", "01" or an empty value all give false.
	 */
	public boolean isDefault(){
		return "1".equals(is_default);
	}

	/**
	 * Matching is exact and case-sensitive, so a channel of "JD" is not seen as "jd".
	 */
	public boolean isJingdong(){
		return "jd".equals(channel);
	}

	public boolean isTaobao(){
		return "taobao".equals(channel);
	}

	public boolean isTmall(){
		return "tmall".equals(channel);
	}

	public void setChannel(String channel) {
		this.channel = StringUtils.filterNull(channel);
	}

	public void setIcon(String icon) {
		this.icon = StringUtils.filterNull(icon);
	}

	public void setIs_default(String is_default) {
		this.is_default = StringUtils.filterNull(is_default);
	}

	public void setTitle(String title) {
		this.title = StringUtils.filterNull(title);
	}

	public void setUrl(String url) {
		this.url = StringUtils.filterNull(url);
	}
}
