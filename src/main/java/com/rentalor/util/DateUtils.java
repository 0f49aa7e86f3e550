package com.rentalor.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtils
{
	/**
	 * 格式化为 yyyy-MM-dd
	 */
	public static String formatDate(long ms)
	{
		return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(ms));
	}
}
