package com.valrabex.bt.helper;

/**
 * 列表项样式: 按位置轮换的底色
 */
public class ItemStyleHelper {

	private static final int[] ITEM_BG_COLORS = {
			0xFFFDF1EC, // 浅粉
			0xFFEEF6F1, // 浅绿
			0xFFEEF1F8, // 浅蓝
			0xFFFBF6E9, // 浅黄
	};

	public static int getItemBgColor(int position) {
		int index = position % ITEM_BG_COLORS.length;
		if (index < 0) {
			index += ITEM_BG_COLORS.length;
		}
		return ITEM_BG_COLORS[index];
	}
}
