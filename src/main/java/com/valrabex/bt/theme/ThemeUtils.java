package com.valrabex.bt.theme;

import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;

/**
 * 读取主题属性(AttrRes)的值。
 */
public class ThemeUtils {

	/** 属性对应的颜色值 */
	public static int getColor(Resources.Theme theme, int attr) {
		TypedArray a = theme.obtainStyledAttributes(new int[]{attr});
		try {
			return a.getColor(0, 0);
		} finally {
			a.recycle();
		}
	}

	/** 属性引用的资源id(drawable、color、style) */
	public static int getResourceId(Resources.Theme theme, int attr) {
		TypedArray a = theme.obtainStyledAttributes(new int[]{attr});
		try {
			return a.getResourceId(0, 0);
		} finally {
			a.recycle();
		}
	}

	/** 属性对应的Drawable(颜色值也得到ColorDrawable) */
	public static Drawable getAttrDrawable(Resources.Theme theme, int attr) {
		TypedArray a = theme.obtainStyledAttributes(new int[]{attr});
		try {
			return a.getDrawable(0);
		} finally {
			a.recycle();
		}
	}
}
