package com.valrabex.bt.helper;

import com.valrabex.bt.config.AppState;

/**
 * 分享应用时用到的地址: 应用介绍页和应用图标(都由服务器提供)
 */
public class ShareUtil {

	/** 应用分享/下载页 */
	public static String getShareUrl() {
		return AppState.apiHost + AppState.baseUrl + "share/app";
	}

	/** 分享时附带的应用图标 */
	public static String getAppIconUrl() {
		return AppState.apiHost + AppState.baseUrl + "share/appIcon.png";
	}
}
