package com.rentalor.util;

import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

/**
 * 布局参数工厂
 */
public class LayoutFactory
{
	public static final int MATCH_PARENT = ViewGroup.LayoutParams.MATCH_PARENT;
	public static final int WRAP_CONTENT = ViewGroup.LayoutParams.WRAP_CONTENT;

	// =========================================================================
	// FrameLayout
	// =========================================================================

	public static FrameLayout.LayoutParams frameParams(int width, int height)
	{
		return new FrameLayout.LayoutParams(width, height);
	}

	// 宽高均为 WRAP_CONTENT
	public static FrameLayout.LayoutParams wrapFrameParams()
	{
		return frameParams(WRAP_CONTENT, WRAP_CONTENT);
	}

	// 宽 MATCH_PARENT，高 WRAP_CONTENT
	public static FrameLayout.LayoutParams createFrameMatchWrapParams()
	{
		return frameParams(MATCH_PARENT, WRAP_CONTENT);
	}

	// 宽高均为 MATCH_PARENT
	public static FrameLayout.LayoutParams matchParentParams()
	{
		return frameParams(MATCH_PARENT, MATCH_PARENT);
	}

	// =========================================================================
	// LinearLayout
	// =========================================================================

	public static LinearLayout.LayoutParams linearParams(int width, int height)
	{
		return new LinearLayout.LayoutParams(width, height);
	}

	public static LinearLayout.LayoutParams linearParams(int width, int height, float weight)
	{
		return new LinearLayout.LayoutParams(width, height, weight);
	}

	// 宽高均为 WRAP_CONTENT
	public static LinearLayout.LayoutParams wrapLinearParams()
	{
		return linearParams(WRAP_CONTENT, WRAP_CONTENT);
	}

	// =========================================================================
	// RelativeLayout
	// =========================================================================

	public static RelativeLayout.LayoutParams relativeParams(int width, int height)
	{
		return new RelativeLayout.LayoutParams(width, height);
	}
}
