package com.rentalor.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.util.Log;

import com.rentalor.context.ExApplication;

/**
 * 调试日志，仅在可调试(debuggable)的包中输出
 */
public class DebugLog
{
	private static final String TAG = "DebugLog";

	private static Boolean enabled;

	/**
	 * @return 当前应用是否可调试
	 */
	public static boolean isEnabled()
	{
		if (enabled == null)
		{
			Context context = ExApplication.getAppContext();
			if (context == null)
			{
				return false;
			}
			enabled = (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
		}

		return enabled;
	}

	public static void debug(String msg)
	{
		debug(TAG, msg);
	}

	public static void debug(String tag, String msg)
	{
		if (isEnabled())
		{
			Log.d(tag, StringUtils.filterNull(msg));
		}
	}

	public static void info(String msg)
	{
		if (isEnabled())
		{
			Log.i(TAG, StringUtils.filterNull(msg));
		}
	}

	public static void warn(String tag, String msg)
	{
		if (isEnabled())
		{
			Log.w(tag, StringUtils.filterNull(msg));
		}
	}

	public static void error(String msg)
	{
		error(TAG, msg);
	}

	public static void error(String tag, String msg)
	{
		if (isEnabled())
		{
			Log.e(tag, StringUtils.filterNull(msg));
		}
	}
}
