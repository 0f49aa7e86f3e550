/*
 * A frame that stacks a centered 15dp progress spinner and a centered white 14dp label. setState
 * switches between showing the label and showing the spinner, and it also sets whether the frame
 * is clickable. Every constructor runs init, which builds both children, adds them and starts the
 * frame in state 1.
 */
package com.valrabex.bt.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.rentalor.util.DensityUtils;
import com.rentalor.util.ViewUtils;

/**
 * 带loading的按钮
 */
public class FlowButton extends FrameLayout {
	private Context context;
	private android.widget.ProgressBar progressBar;
	private BantangFontText label;

	public FlowButton(Context context) {
		super(context);
		init(context);
	}

	public FlowButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public FlowButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	/**
	 * 设置状态
	 */
	public void setState(int state) {
		// States 1, 2 and 4 all mean clickable with the label shown. State 3 means loading: the
		// spinner is shown and the frame is not clickable. State 5 shows the label but blocks
		// clicks. Any other value leaves the view unchanged.
		switch (state) {
			case 1:
				setClickable(true);
				ViewUtils.hideView(progressBar);
				ViewUtils.showView(label);
				break;
			case 2:
				setClickable(true);
				ViewUtils.hideView(progressBar);
				ViewUtils.showView(label);
				break;
			case 3:
				setClickable(false);
				ViewUtils.showView(progressBar);
				ViewUtils.hideView(label);
				break;
			case 4:
				setClickable(true);
				ViewUtils.hideView(progressBar);
				ViewUtils.showView(label);
				break;
			case 5:
				setClickable(false);
				ViewUtils.hideView(progressBar);
				ViewUtils.showView(label);
				break;
		}
	}

	/**
	 * 初始化视图，添加progressbar和一个label
	 */
	public void init(Context context) {
		this.context = context;
		progressBar = new android.widget.ProgressBar(context);
		label = new BantangFontText(context);
		//progressbar
		LayoutParams lp = new LayoutParams(DensityUtils.dp2px(15), DensityUtils.dp2px(15));
		lp.gravity = Gravity.CENTER;
		progressBar.setLayoutParams(lp);
		//label
		LayoutParams lp2 = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		lp2.gravity = Gravity.CENTER;
		label.setLayoutParams(lp2);
		label.setText("签到");
		label.setTextColor(Color.parseColor("#ffffff"));
		label.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
		//添加视图
		addView(progressBar);
		addView(label);
		// This makes the label visible and the spinner hidden before any caller sets a state.
		setState(1);
	}
}
