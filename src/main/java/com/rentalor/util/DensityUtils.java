/*
 * Converts dp to pixels with a screen density read once, when the class loads.
 */
package com.rentalor.util;

import com.rentalor.context.ExApplication;

/**
 * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
 */
public class DensityUtils
{
	private static float density = ExApplication.getAppContext()
			.getResources().getDisplayMetrics().density; // 存储屏幕密度,无需每次运行都重新获取

	public static int dp2px(float dpValue)
	{
		// Rounds half up: 3 dp at density 1.5 gives 4.5 + 0.5, which truncates to 5.
		return (int) (dpValue * density + 0.5f);
	}

}
