package com.rentalor.util;

import android.widget.Toast;

import com.rentalor.context.ExApplication;

/**
 * 短时提示
 */
public class ToastUtil
{
	/**
	 * 显示文本提示
	 */
	public static void show(String text)
	{
		Toast.makeText(ExApplication.getAppContext(), StringUtils.filterNull(text), Toast.LENGTH_SHORT).show();
	}

	/**
	 * 显示字符串资源提示
	 */
	public static void show(int resId)
	{
		Toast.makeText(ExApplication.getAppContext(), resId, Toast.LENGTH_SHORT).show();
	}
}
