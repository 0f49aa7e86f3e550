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
}
