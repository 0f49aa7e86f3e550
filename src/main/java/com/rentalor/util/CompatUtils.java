package com.rentalor.util;

import android.os.Build;

public class CompatUtils
{
	/**
	 * 是否支持 View.setSystemUiVisibility 及隐藏导航栏(4.0及以上)
	 */
	public static boolean isSystemUiSupported()
	{
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH;
	}
}
