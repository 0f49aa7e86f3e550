package com.rentalor.util;

import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

import java.util.regex.Pattern;

/**
 * 字符串常用处理
 */
public class StringUtils
{
	// 手机号：1开头的11位数字
	private static final Pattern MOBILE_NUMBER = Pattern.compile("^1\\d{10}$");

	// 价格：整数或最多两位小数
	private static final Pattern PRICE = Pattern.compile("^\\d+(\\.\\d{1,2})?$");

	/**
	 * @return null或长度为0时返回true
	 */
	public static boolean isEmpty(CharSequence text)
	{
		return text == null || text.length() == 0;
	}

	/**
	 * @return null或去掉首尾空白后长度为0时返回true
	 */
	public static boolean isBlank(CharSequence text)
	{
		return text == null || text.toString().trim().length() == 0;
	}

	/**
	 * null转为空串
	 */
	public static String filterNull(String text)
	{
		return text == null ? "" : text;
	}

	/**
	 * 为空时返回默认值
	 */
	public static String orDefault(String text, String defaultValue)
	{
		return isEmpty(text) ? defaultValue : text;
	}

	/**
	 * 去掉首尾空白，null返回空串
	 */
	public static String trim(String text)
	{
		return text == null ? "" : text.trim();
	}

	public static boolean isMobileNumber(CharSequence text)
	{
		return !isEmpty(text) && MOBILE_NUMBER.matcher(text).matches();
	}

	public static boolean isPrice(String text)
	{
		return !isEmpty(text) && PRICE.matcher(text).matches();
	}

	/**
	 * 是否为双字节字符(非ASCII)
	 */
	public static boolean isDoubleByte(char c)
	{
		return c > 0x7F;
	}

	/**
	 * 双字节字符个数，即按字节计算时比字符数多出的长度
	 */
	public static int getByteLength(CharSequence text)
	{
		int count = 0;
		if (text != null)
		{
			for (int i = 0; i < text.length(); i++)
			{
				if (isDoubleByte(text.charAt(i)))
				{
					count++;
				}
			}
		}

		return count;
	}

	/**
	 * 构建指定字号(dp)、颜色、是否粗体的文本
	 */
	public static CharSequence createStyledText(CharSequence text, int textSizeDp, int color, boolean bold)
	{
		SpannableString span = new SpannableString(text == null ? "" : text);
		int end = span.length();
		span.setSpan(new AbsoluteSizeSpan(textSizeDp, true), 0, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		span.setSpan(new ForegroundColorSpan(color), 0, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		if (bold)
		{
			span.setSpan(new StyleSpan(Typeface.BOLD), 0, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		}

		return span;
	}
}
