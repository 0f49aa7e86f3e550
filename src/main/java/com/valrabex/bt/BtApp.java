package com.valrabex.bt;

import com.rentalor.channel.ChannelManager;
import com.rentalor.context.ExApplication;
import com.valrabex.bt.cache.TopicDao;
import com.valrabex.bt.config.LauncherConfig;
import com.valrabex.bt.helper.LoginState;
import com.valrabex.bt.pref.AppSettings;
import com.valrabex.bt.push.MiPushReceiver;
import com.valrabex.lib.analytics.StatsReporter;

/**
 * 半糖Application: 持有全局的设置、在线配置、渠道,启动统计与推送。
 */
public class BtApp extends ExApplication {

	private static BtApp instance;

	public static BtApp getInstance() {
		return instance;
	}

	/** 本地设置(用户、启动记录等) */
	public static AppSettings getAppSettings() {
		return AppSettings.getInstance(instance);
	}

	/** 在线配置(搜索地址、签到、备用域名等) */
	public static LauncherConfig getDomainStore() {
		return LauncherConfig.getInstance(instance);
	}

	/** 已读话题缓存 */
	public static TopicDao getCacheManager() {
		return TopicDao.getInstance(instance);
	}

	/** 渠道号 */
	public static String getBantangKey() {
		return ChannelManager.getInstance("").getChannel();
	}

	/** 连接出错时切换的备用域名作废,回到主域名 */
	public static void resetBackupDomain() {
		getDomainStore().saveBackupDomain("");
	}

	/** 退出时释放静态模块,下次启动时重新初始化 */
	public static void initStaticModules() {
		LauncherConfig.destroy();
		ChannelManager.release();
		AppSettings.release();
	}

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
		StatsReporter.setChannel(getBantangKey());
		StatsReporter.enable();
		if (LoginState.isMiPushEnabled() && getAppSettings().isPushStatus()) {
			MiPushReceiver.startPushService(this);
		}
	}
}
