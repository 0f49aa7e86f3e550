package com.rentalor.util;

/**
 * 数字解析，解析失败时返回默认值
 */
public class NumberUtils
{
	public static int parseInt(String text, int defaultValue)
	{
		if (StringUtils.isEmpty(text))
		{
			return defaultValue;
		}

		try
		{
			return Integer.parseInt(text.trim());
		}
		catch (NumberFormatException e)
		{
			return defaultValue;
		}
	}

	public static long parseLong(String text, long defaultValue)
	{
		if (StringUtils.isEmpty(text))
		{
			return defaultValue;
		}

		try
		{
			return Long.parseLong(text.trim());
		}
		catch (NumberFormatException e)
		{
			return defaultValue;
		}
	}
}
