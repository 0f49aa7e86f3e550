package com.valrabex.bt.helper;

import com.rentalor.util.StringUtils;

/**
 * 标题文字格式: 字与字之间加空格拉开间距, 如 "专题" -> "专 题"
 */
public class StringHelper {

	public static String format(String text) {
		String value = StringUtils.filterNull(text).trim();
		StringBuilder sb = new StringBuilder(value.length() * 2);
		for (int i = 0; i < value.length(); i++) {
			char c = value.charAt(i);
			if (c == ' ') {
				continue;
			}
			if (sb.length() > 0) {
				sb.append(' ');
			}
			sb.append(c);
		}
		return sb.toString();
	}
}
