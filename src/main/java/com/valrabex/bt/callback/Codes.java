/*
 * Screen sizes are read once from Dimens when the interface is initialized, and stay fixed
 * afterwards because interface fields are final.
 */
package com.valrabex.bt.callback;

import com.rentalor.util.Dimens;

/**
 * code常量接口
 * 
 */

public interface Codes {
	/** 屏幕宽度、屏幕高度、状态栏高度 */
	int screenWidth = Dimens.getScreenWidth();
	int screenHeight = Dimens.getScreenHeight();
	int statusBarHeight = Dimens.statusBarHeight;
	/** 方形裁剪边长（屏宽） */
	int clipSize = screenWidth;
	/** 启动页广告图按整屏大小解码 */
	int SPLASH_IMAGE_WIDTH = screenWidth;
	int SPLASH_IMAGE_HEIGHT = screenHeight;
}
