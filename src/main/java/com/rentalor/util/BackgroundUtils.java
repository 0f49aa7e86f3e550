package com.rentalor.util;

import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;

public class BackgroundUtils
{
	/**
	 * 设置背景，兼容4.1以下版本
	 */
	@SuppressWarnings("deprecation")
	public static void setBackground(View view, Drawable drawable)
	{
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
		{
			view.setBackground(drawable);
		}
		else
		{
			view.setBackgroundDrawable(drawable);
		}
	}
}
