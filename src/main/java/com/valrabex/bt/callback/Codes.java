package com.valrabex.bt.callback;

import com.rentalor.util.Dimens;

/**
 * code常量接口
 * 
 */

public interface Codes {
	int firstCode = Dimens.getScreenWidth();
	int secondCode = Dimens.getScreenHeight();
	int thirdCode = Dimens.statusBarHeight;
	/** 屏幕高度、状态栏高度、方形裁剪边长（屏宽） */
	int screenWidth = firstCode;
	int screenHeight = secondCode;
	int statusBarHeight = thirdCode;
	int clipSize = firstCode;
	/** 启动页广告图按整屏大小解码 */
	int SPLASH_IMAGE_WIDTH = firstCode;
	int SPLASH_IMAGE_HEIGHT = secondCode;
}
