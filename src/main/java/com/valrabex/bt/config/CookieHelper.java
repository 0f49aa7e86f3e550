package com.valrabex.bt.config;

import android.webkit.CookieManager;

import com.valrabex.BanTang.bean.User;

/**
 * 网页登录态: 把已登录用户的id和token写入接口域名的cookie,供内嵌网页识别用户。
 */
public class CookieHelper {

	private static CookieHelper instance;

	private final CookieManager cookieManager;

	private CookieHelper() {
		cookieManager = CookieManager.getInstance();
		cookieManager.setAcceptCookie(true);
	}

	/**
	 * Lazy singleton without synchronization, so first use must happen on one thread.
	 */
	public static CookieHelper getInstance() {
		if (instance == null) {
			instance = new CookieHelper();
		}
		return instance;
	}

	public static void release() {
		instance = null;
	}

	/** 域名下还没有登录cookie时写入 */
	public void saveCookiesIfNone(User user) {
		String url = AppState.apiHost;
		String cookies = cookieManager.getCookie(url);
		// An existing oauth_token cookie stops both writes, so a later user or token is not
		// written here.
		if (cookies != null && cookies.contains("oauth_token=")) {
			return;
		}
		cookieManager.setCookie(url, "user_id=" + user.getUser_id());
		cookieManager.setCookie(url, "oauth_token=" + user.getAccess_token());
		// Flushing writes the new cookies to storage straight away.
		cookieManager.flush();
	}
}
