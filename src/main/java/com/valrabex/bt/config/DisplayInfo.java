package com.valrabex.bt.config;

import com.rentalor.util.Dimens;

/**
 * 屏幕相关尺寸。
 */
public class DisplayInfo {

	/** 帖子图片为正方形,高度等于屏幕宽度 */
	public static int picHeight = Dimens.getScreenWidth();
}
