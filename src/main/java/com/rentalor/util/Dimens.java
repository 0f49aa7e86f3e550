/*
 * Static helpers that read device and app state through the application context from
 * ExApplication. They cover screen size, process names, status bar height and color, device
 * identifiers, installed packages and network availability. Several methods catch exceptions and
 * fall back to an empty string, false or a default size instead of throwing. statusBarHeight is
 * computed when the class loads, so the application context must exist before Dimens is first
 * used.
 */
package com.rentalor.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.Window;
import android.view.WindowManager;

import com.rentalor.context.ExApplication;

import java.util.List;

public class Dimens
{

	// =========================================================================
	// Screen
	// =========================================================================

	/**
	 * 返回屏幕宽(px)
	 * 
	 * @return 屏幕宽(px)
	 */
	public static int getScreenWidth()
	{
		// Width in pixels from the display metrics of the application resources.
		return ExApplication.getAppContext().getResources().getDisplayMetrics().widthPixels;
	}

	/**
	 * 返回屏幕高(px)
	 * 
	 * @return 屏幕高(px)
	 */
	public static int getScreenHeight()
	{
		return ExApplication.getAppContext().getResources().getDisplayMetrics().heightPixels;
	}

	// =========================================================================
	// Process
	// =========================================================================

	/**
	 * 获取进程名
	 * 
	 * @param pid
	 * @return 进程名, 找不到时返回空串
	 */
	public static String getProcessName(int pid)
	{
		ActivityManager mgr = (ActivityManager) ExApplication.getAppContext()
				.getSystemService(Context.ACTIVITY_SERVICE);
		// A null or empty process list yields an empty string.
		List<ActivityManager.RunningAppProcessInfo> lists = mgr.getRunningAppProcesses();
		if (CollectionUtils.isEmpty(lists))
		{
			return "";
		}
		for (int i = 0; i < lists.size(); ++i)
		{
			ActivityManager.RunningAppProcessInfo info = lists.get(i);
			// The first entry with the given pid wins.
			if (info.pid == pid)
			{
				return StringUtils.filterNull(info.processName);
			}
		}

		return "";
	}

	// =========================================================================
	// Status Bar
	// =========================================================================

	// status bar height
	public static final int statusBarHeight = getStatusBarHeightInternal();

	/**
	 * Reads the framework's internal status_bar_height dimension by reflection and instantiates
	 * the R$dimen class only to read that field; any failure falls back to 25dp converted to
	 * pixels.
	 */
	private static int getStatusBarHeightInternal()
	{
		int height;
		try
		{
			Class<?> clazz = Class.forName("com.android.internal.R$dimen");
			Object dimens = clazz.newInstance();
			int resId = Integer.parseInt(clazz.getField("status_bar_height").get(dimens).toString());
			height = ExApplication.getAppContext().getResources().getDimensionPixelSize(resId);
		}
		catch (Exception e)
		{
			e.printStackTrace();
			height = DensityUtils.dp2px(25);
		}

		return height;
	}

	// =========================================================================
	// status
	// =========================================================================

	public static void setStatusBarColor(Activity act, int color)
	{
		// Window.setStatusBarColor exists from API 21 on, so on older versions this does nothing.
		if (Build.VERSION.SDK_INT >= 21)
		{
			act.getWindow().setStatusBarColor(color);
		}
	}

	public static void setStatusBarColorRes(Activity act, int res)
	{
		if (Build.VERSION.SDK_INT >= 21)
		{
			act.getWindow().setStatusBarColor(act.getResources().getColor(res));
		}
	}

	/**
	 * Returns false below API 19, and on API 19 to 20 unless sdk19 is true; otherwise it sets or
	 * clears the translucent-status flag and the system-bar-background flag together.
	 */
	public static boolean setTranslucentStatus(Activity activity, boolean on, boolean sdk19)
	{
		boolean isSetOk = false;
		if (Build.VERSION.SDK_INT < 19)
		{
			// 4.4以下不支持
			return false;
		}

		try
		{
			if (!sdk19 && Build.VERSION.SDK_INT < 21)
			{
				// 4.4-5.0
				return false;
			}

			Window win = activity.getWindow();
			final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
			if (on)
			{
				win.addFlags(bits);
				win.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
			}
			else
			{
				win.clearFlags(bits);
				win.clearFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
			}

			// This is reached only when both flags were changed without an exception.
			isSetOk = true;
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}

		return isSetOk;
	}

	// =========================================================================
	// Device
	// =========================================================================

	/**
	 * 获取机器型号
	 * 
	 * @return 机器型号
	 */
	public static String getDeviceModel()
	{
		return StringUtils.filterNull(Build.MODEL);
	}

	/**
	 * 获取系统版本号
	 * 
	 * @return 系统版本号
	 */
	public static String getOsVersion()
	{
		return StringUtils.filterNull(android.os.Build.VERSION.RELEASE);
	}

	/**
	 * 获取设置给予VM ,VM 使用内存的最大限制
	 * 
	 * @return VM内存最大限制
	 */
	public static long getMaxMemory()
	{
		return Runtime.getRuntime().maxMemory();
	}

	/**
	 * 获取手机的唯一标识串
	 * 
	 * @return 手机的唯一标识串
	 */
	public static String getDeviceId()
	{
		String deviceId = "";
		try
		{
			Context context = ExApplication.getAppContext();

			TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
			try
			{
				// A missing phone-state permission is treated like an empty id, so the ANDROID_ID
				// fallback below still runs.
				deviceId = telephonyManager.getDeviceId();
			}
			catch (SecurityException se)
			{
				deviceId = "";
			}
			if (StringUtils.isEmpty(deviceId))
			{
				deviceId = StringUtils.filterNull(Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID));
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
			deviceId = "";
		}

		return deviceId;
	}

	// =========================================================================
	// Package
	// =========================================================================

	public static boolean isPackageInstalled(String pname)
	{
		try
		{
			boolean isInstalled = false;

			// An empty name returns false without a lookup, and a missing package throws
			// NameNotFoundException, which is caught below as false.
			if (!StringUtils.isEmpty(pname) && ExApplication.getAppContext().getPackageManager().getPackageInfo(pname, 0) != null)
			{
				isInstalled = true;
			}

			return isInstalled;
		}
		catch (Exception e)
		{
			e.printStackTrace();
			return false;
		}
	}

	/**
	 * 判断微博客户端是否已安装
	 * 
	 * @return true表示已经安装
	 */
	public static boolean isWeiboInstalled()
	{
		try
		{
			boolean isInstalled = false;

			PackageInfo pi = ExApplication
					.getAppContext()
					.getPackageManager()
					.getPackageInfo("com.sina.weibo", 0);
			// Only version names whose first character sorts after '2' count, so "10.0" gives
			// false; an empty or null versionName throws and is caught as false.
			if (pi != null && pi.versionName.charAt(0) > '2')
			{
				isInstalled = true;
			}

			return isInstalled;
		}
		catch (Exception e)
		{
			e.printStackTrace();
			return false;
		}
	}

	// =========================================================================
	// Network
	// =========================================================================

	/**
	 * 判断当前网络是否可用
	 * 
	 * @return true表示可用
	 */
	public static boolean isNetworkAvailable()
	{
		boolean available = false;

		Context context = ExApplication.getAppContext();
		ConnectivityManager connectivity = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = connectivity.getActiveNetworkInfo();
		// A network counts as available when an active network exists and reports isAvailable,
		// even if it is not yet connected.
		if (info != null && info.isAvailable())
		{
			available = true;
		}

		return available;
	}

	/**
	 * <code>
	 * if (Dimens.isNetworkUnavailable() {
	 * 		// 无网络， 进行提示
	 * }
	 * </code>
	 * <p>
	 * 该方法跟isNetworkAvailable相反，便于书写以上这段代码
	 */
	public static boolean isNetworkUnavailable()
	{
		// Same test as isNetworkAvailable with the result inverted; the value stays true when
		// there is no active network.
		boolean unavailable = true;

		Context context = ExApplication.getAppContext();
		ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = connectivity.getActiveNetworkInfo();
		if (info != null && info.isAvailable())
		{
			unavailable = false;
		}

		return unavailable;
	}
}
