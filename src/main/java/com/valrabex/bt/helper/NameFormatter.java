package com.valrabex.bt.helper;

import com.rentalor.util.StringUtils;

/**
 * 文案中的名称格式: 用「」括起来突出显示
 */
public class NameFormatter {

	public static String format(String name) {
		return "「" + StringUtils.filterNull(name) + "」";
	}
}
