package com.valrabex.bt.wxapi;

/**
 * 微信 oauth2/access_token 接口返回
 */
public class WeixinBean {

	private String access_token = "";
	private String openid = "";

	public String getAccess_token() {
		return access_token;
	}

	public String getOpenid() {
		return openid;
	}

	public void setAccess_token(String access_token) {
		this.access_token = access_token == null ? "" : access_token;
	}

	public void setOpenid(String openid) {
		this.openid = openid == null ? "" : openid;
	}
}
