package com.valrabex.bt.config;

import com.qiniu.android.common.ServiceAddress;
import com.qiniu.android.common.Zone;
import com.qiniu.android.storage.Configuration;
import com.valrabex.bt.bean.WeiboBean;

import java.util.List;

/**
 * 运行时状态: 接口地址与页面间传递的刷新标记。
 */
public class AppState {

	/** 接口服务器(协议+主机+端口,以"/"结尾),调试切换服务器时改写 */
	public static String apiHost = "http://open.api.example/";

	/** 接口路径前缀,拼在接口命令前 */
	public static String apiPath = "";

	/** 接口路径前缀(同apiPath,部分接口以此名拼接) */
	public static String baseUrl = "";

	/** 微信开放平台接口服务器(微信登录换取token与用户资料) */
	public static String weixinHost = "https://api.weixin.qq.com/";

	/** 新浪微博开放平台接口服务器与图片上传服务器(授权换取token、用户资料、发微博) */
	public static String weiboHost = "https://api.weibo.com/";

	public static String weiboUploadHost = "https://upload.api.weibo.com/";

	/** 七牛上传服务器地址 */
	public static String uploadHost = "http://upload.qiniu.com";

	/** 七牛上传配置, 上传到uploadHost */
	public static Configuration uploadConfig() {
		ServiceAddress address = new ServiceAddress(uploadHost);
		return new Configuration.Builder().zone(new Zone(address, address)).build();
	}

	/** 登录/找回密码时输入的手机号,登录页回填 */
	public static String pendingPhone = "";

	/** 官方微博帐号,微博登录后关注 */
	public static List<WeiboBean> weiboBeans;

	public static boolean loginChanged;

	public static boolean needRefreshPersonal;

	public static boolean needRefresh;

	public static boolean dataChanged;

	public static boolean likesChanged;

	public static boolean likeStateChanged;

	public static boolean collectChanged;

	public static boolean folderChanged;

	public static boolean postDataChanged;

	public static boolean postListChanged;

	public static boolean postPublished;

	public static boolean refreshFlag;
}
