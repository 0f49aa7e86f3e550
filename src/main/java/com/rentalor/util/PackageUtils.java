/*
 * Reads this app's own package info from the package manager: version code, version name and first
 * install time. Each getter swallows any lookup failure and returns a fixed fallback: 1 for the
 * code, an empty string for the name and 0 for the install time.
 */
package com.rentalor.util;

import android.content.Context;
import android.content.pm.PackageInfo;

import com.rentalor.context.ExApplication;

public class PackageUtils {

	/**
	 * 获取android应用版本号
	 * 
	 * @return android应用版本号
	 */
	public static int getVersionCode() {
		int versionCode;
		try {
			Context context = ExApplication.getAppContext();
			// Flags 0 requests only the basic PackageInfo fields, which include versionCode.
			versionCode = context.getPackageManager().getPackageInfo(
					context.getPackageName(), 0).versionCode;
		} catch (Exception e) {
			if (DebugLog.isEnabled()) {
				e.printStackTrace();
			}
			versionCode = 1;
		}

		return versionCode;
	}

	/**
	 * 获取应用版本名称
	 * 
	 * @return 应用版本名称
	 */
	public static String getVersionName() {
		String versionName;
		try {
			Context context = ExApplication.getAppContext();
			versionName = StringUtils.filterNull(context.getPackageManager()
					.getPackageInfo(context.getPackageName(), 0).versionName);
		} catch (Exception e) {
			if (DebugLog.isEnabled()) {
				e.printStackTrace();
			}
			versionName = "";
		}

		return versionName;
	}

	/**
	 * 应用第一次安装时间
	 * 
	 * @return 应用第一次安装时间
	 */
	public static long getFirstInstallTime() {
		long time;
		try {
			Context context = ExApplication.getAppContext();
			PackageInfo info = context.getPackageManager().getPackageInfo(
					context.getPackageName(), 0);
			// firstInstallTime is in milliseconds since the epoch, as PackageInfo defines it.
			time = info.firstInstallTime;
		} catch (Exception e) {
			if (DebugLog.isEnabled()) {
				e.printStackTrace();
			}

			time = 0;
		}

		return time;
	}

}
