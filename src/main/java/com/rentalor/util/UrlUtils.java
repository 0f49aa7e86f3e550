package com.rentalor.util;

public class UrlUtils
{
	/**
	 * 是否为网络地址(http/https)
	 */
	public static boolean isUrl(String uri)
	{
		if (StringUtils.isEmpty(uri))
		{
			return false;
		}
		String lower = uri.trim().toLowerCase();
		return lower.startsWith("http://") || lower.startsWith("https://");
	}
}
