package com.valrabex.bt.theme;

/**
 * 日间/夜间主题切换的监听,在AppSessionHolder注册。
 */
public interface ActionListener {

	/** 主题已切换,themeId为新主题的style */
	void onThemeChanged(int themeId);
}
