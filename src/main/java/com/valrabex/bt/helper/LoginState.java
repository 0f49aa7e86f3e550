package com.valrabex.bt.helper;

import com.valrabex.bt.BtApp;

/**
 * 第三方登录/分享/推送的应用配置, 以及设置页各入口的开关
 */
public class LoginState {

	/** 调试模式(显示环境切换等) */
	public static final boolean DEBUG = false;

	/** QQ 互联 */
	public static final String qqAppId = "YOUR_QQ_APP_ID";

	/** 微信开放平台 */
	public static final String weixinAppId = "YOUR_WEIXIN_APP_ID";
	public static final String weixinAppSecret = "YOUR_WEIXIN_APP_SECRET";

	/** 新浪微博 */
	public static final String sinaAppKey = "YOUR_WEIBO_APP_KEY";
	public static final String sinaAppSecret = "YOUR_WEIBO_APP_SECRET";
	public static final String sinaRedirectUrl = "https://api.weibo.com/oauth2/default.html";
	public static final String sinaScope = "email,direct_messages_read,direct_messages_write,"
			+ "friendships_groups_read,friendships_groups_write,statuses_to_me_read,follow_app_official_microblog";

	/** 小米推送 */
	public static final String miPushAppId = "YOUR_MIPUSH_APP_ID";
	public static final String miPushAppKey = "YOUR_MIPUSH_APP_KEY";

	/** 设置页入口开关 */
	public static boolean showJoinUs = true;
	public static boolean showTaobao = true;
	public static boolean showAccount = true;
	public static boolean showService = true;
	public static boolean showProject = true;

	private static boolean miPushEnabled = true;
	private static boolean shareImageEnabled = true;
	private static boolean sinaSsoEnabled = true;

	/** 当前是否有登录用户 */
	public static boolean isLogin() {
		return BtApp.getAppSettings().getUser().isLogin();
	}

	/** 登录/登出时是否同步小米推送别名 */
	public static boolean isMiPushEnabled() {
		return miPushEnabled;
	}

	/** 分享时是否带上图片 */
	public static boolean isShareImageEnabled() {
		return shareImageEnabled;
	}

	/** 微博登录后是否走SSO关注官博 */
	public static boolean isSinaSsoEnabled() {
		return sinaSsoEnabled;
	}
}
