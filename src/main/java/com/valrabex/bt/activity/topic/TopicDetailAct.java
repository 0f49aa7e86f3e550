/*
 * Sets up an activity whose only work is showing a middle title in the title bar with the app's
 * custom typeface; its data and content setup steps are empty.
 */
package com.valrabex.bt.activity.topic;

import android.os.Bundle;

import com.valrabex.bt.activity.aframe.BtFragmentActivity;
import com.valrabex.bt.helper.FontManager;

/**
 * 专题
 */
public class TopicDetailAct extends BtFragmentActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void initData() {

	}

	@Override
	protected void initTitleView() {
		FontManager.applyTypeface(addTitleMiddleTextView("购物清单"));
	}

	@Override
	protected void initContentView() {

	}
}
