package com.valrabex.bt.wxapi;

/**
 * 微信 userinfo 接口返回的用户资料
 */
public class WeixinPersonalInfo {

	private String openid = "";
	private String nickname = "";
	private String sex = "";//1 男, 2 女, 0 未知
	private String province = "";
	private String city = "";
	private String headimgurl = "";

	public String getCity() {
		return city;
	}

	public String getHeadimgurl() {
		return headimgurl;
	}

	public String getNickname() {
		return nickname;
	}

	public String getOpenid() {
		return openid;
	}

	public String getProvince() {
		return province;
	}

	public String getSex() {
		return sex;
	}

	public void setCity(String city) {
		this.city = city == null ? "" : city;
	}

	public void setHeadimgurl(String headimgurl) {
		this.headimgurl = headimgurl == null ? "" : headimgurl;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname == null ? "" : nickname;
	}

	public void setOpenid(String openid) {
		this.openid = openid == null ? "" : openid;
	}

	public void setProvince(String province) {
		this.province = province == null ? "" : province;
	}

	public void setSex(String sex) {
		this.sex = sex == null ? "" : sex;
	}
}
