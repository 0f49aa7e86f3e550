package com.rentalor.resources;

// 控件资源id
public final class ViewIds2 {
	public static final int titleId = 2131492868, contentId = 2131492878;

}
