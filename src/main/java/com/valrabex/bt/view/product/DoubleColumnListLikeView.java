/*
 * Shows a like button's state for the double-column list: when selected it shows a fixed label;
 * otherwise it shows the like count, left blank when the count is exactly "0".
 */
package com.valrabex.bt.view.product;

import android.content.Context;
import android.util.AttributeSet;

import com.valrabex.bt.view.BantangFontText;

/**
 * 双栏翻页列表所有标志喜欢的按钮
 */

public class DoubleColumnListLikeView extends BantangFontText {

	public DoubleColumnListLikeView(Context context) {
		super(context);
	}

	public DoubleColumnListLikeView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * @param selected 选择状态
	 * @param likeCount 点赞数
	 */
	public void setLikeState(boolean selected, String likeCount){
		setSelected(selected);
		if (selected) {
			setText("收入");
		} else {
			// A null count fails this check and is passed on to setText as is.
			if ("0".equals(likeCount)){
				setText("");
			} else {
				setText(likeCount);
			}
		}
	}

}
