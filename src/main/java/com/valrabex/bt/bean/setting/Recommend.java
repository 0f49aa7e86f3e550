package com.valrabex.bt.bean.setting;

import java.io.Serializable;

/** 
 * @Description: 推荐应用
 */
public class Recommend implements Serializable {

	private static final long serialVersionUID = 1L;

	private String appname = "";//应用名
	private String icon = "";//图标
	private String pic = "";//推荐图
	private String slogan = "";//推荐语
	private String link = "";//下载/打开地址

	public String getAppname() {
		return appname;
	}

	public String getIcon() {
		return icon;
	}

	public String getLink() {
		return link;
	}

	public String getPic() {
		return pic;
	}

	public String getSlogan() {
		return slogan;
	}

	public void setAppname(String appname) {
		this.appname = appname == null ? "" : appname;
	}

	public void setIcon(String icon) {
		this.icon = icon == null ? "" : icon;
	}

	public void setLink(String link) {
		this.link = link == null ? "" : link;
	}

	public void setPic(String pic) {
		this.pic = pic == null ? "" : pic;
	}

	public void setSlogan(String slogan) {
		this.slogan = slogan == null ? "" : slogan;
	}
}
