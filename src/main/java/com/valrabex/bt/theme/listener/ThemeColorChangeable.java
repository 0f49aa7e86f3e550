package com.valrabex.bt.theme.listener;

/**
 * 可随主题色变化的View。
 */
public interface ThemeColorChangeable {

	/** 换成新的主题色,返回是否已处理 */
	boolean changeThemeColor(int color);
}
