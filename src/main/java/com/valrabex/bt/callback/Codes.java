package com.valrabex.bt.callback;

import com.rentalor.util.Dimens;

/**
 * code常量接口
 * 
 */

public interface Codes {
	int firstCode = Dimens.getWidth();
	int secondCode = Dimens.getHeight();
	int thirdCode = Dimens.size;
}
