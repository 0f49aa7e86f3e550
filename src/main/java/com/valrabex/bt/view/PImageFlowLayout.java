package com.valrabex.bt.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.rentalor.view.FlowLayout;

/**
 * 发布页话题的流式布局: 能查出某个话题所在行的最后一个子View位置,
 * 以便在该行下面插入整行宽的子话题布局 {@link PImageFlowSubLayout}
 */
public class PImageFlowLayout extends FlowLayout {

	public PImageFlowLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** 子View的位置, 不是子View返回 -1 */
	public int indexOfFlowChild(View child) {
		return indexOfChild(child);
	}

	/**
	 * 与 index 位置的子View同一行的最后一个子View的位置(按当前测量的宽度换行)
	 */
	public int getRowEndIndex(int index) {
		int count = getChildCount();
		if (index < 0 || index >= count) {
			return index;
		}
		int parentWidth = getWidth();
		int rowWidth = 0;
		int rowEnd = -1;
		for (int i = 0; i < count; i++) {
			View child = getChildAt(i);
			MarginLayoutParams params = (MarginLayoutParams) child.getLayoutParams();
			int childWidth = params.leftMargin + child.getMeasuredWidth() + params.rightMargin;
			if (rowWidth + childWidth > parentWidth && rowWidth > 0) {
				// 换行: 上一行结束于 i - 1
				if (rowEnd >= index) {
					return rowEnd;
				}
				rowWidth = 0;
			}
			rowWidth += childWidth;
			rowEnd = i;
		}
		return count - 1;
	}
}
