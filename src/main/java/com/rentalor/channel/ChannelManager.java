package com.rentalor.channel;

import android.content.Context;

import com.rentalor.context.ExApplication;
import com.rentalor.util.DebugLog;
import com.rentalor.util.StringUtils;

import java.io.IOException;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * 应用市场渠道号管理／获取类
 */
public class ChannelManager {

	private static ChannelManager instance;
	private String channel = "";
	private String fallback = "";

	private ChannelManager() {

	}

	public static ChannelManager getInstance(String fallback) {
		if (instance == null) {
			instance = new ChannelManager();
		}

		instance.setFallback(fallback);
		return instance;
	}

	// 取apk中首个以prefix开头的条目名，第一个"_"之后的部分作为渠道号
	private static String readChannelFromApk(Context context, String prefix) {
		String channel = "";
		String splitter = "_";
		String rawKey = "";
		String key = "" + prefix;

		String resourcePath = context.getApplicationInfo().sourceDir;

		ZipFile apk = null;

		try {
			apk = new ZipFile(resourcePath);
			Enumeration<?> entries = apk.entries();
			while (entries.hasMoreElements()) {
				ZipEntry entry = (ZipEntry) entries.nextElement();
				String curKey = entry.getName();
				if (curKey.startsWith(key)) {
					rawKey = curKey;
					channel = StringUtils.filterNull(rawKey);
					break;
				}
			}
		} catch (IOException e) {
			if (DebugLog.isEnabled()) {
				e.printStackTrace();
			}

			channel = "";
		} finally {
			try {
				if (apk != null) {
					apk.close();
				}
			} catch (Exception e) {
			}
		}

		String[] split = channel.split(splitter);

		if (split != null && split.length >= 2) {
			channel = channel.substring(split[0].length() + 1);
		} else {
			channel = "";
		}

		return channel;
	}

	public static void release() {
		if (instance != null) {
			instance.clearChannel();
			instance = null;
		}
	}

	private void setFallback(String fallback) {
		this.fallback = StringUtils.filterNull(fallback);
	}

	private void clearChannel() {
		this.channel = null;
		this.fallback = null;
	}

	public String getChannel() {

		if (!StringUtils.isEmpty(channel)) {
			return channel;
		} else {
			String fromApp = readChannelFromApk(ExApplication.getAppContext(),
					"META-INF/bantang");
			if (StringUtils.isEmpty(fromApp)) { // 未取到apk渠道
				return fallback;
			} else {
				channel = fromApp;
				return channel;
			}
		}
	}

}
