package com.rentalor.resources;

// 布局资源id
public final class LayoutIds {
	public static final int mainLayout = 2130903244;
	public static final int subLayout = 2130903245;
}
