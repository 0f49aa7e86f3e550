package com.rentalor.ui;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 软键盘相关处理例程
 * 
 */
public class SoftInputHelper {

	public final int delayMs = 200;
	Activity activity;

	private InputMethodManager imm;

	boolean finishing;

	public SoftInputHelper(Activity activity) {
		this.activity = activity;
	}

	private void ensureImm() {
		if (imm == null) {
			imm = (InputMethodManager) activity
					.getSystemService(Context.INPUT_METHOD_SERVICE);
		}
	}

	public void hideInputThenRun(View view, int flags, Runnable runnable) {
		if (activity.isFinishing() || finishing) {
			return;
		}

		boolean result = hideInput(view, flags);
		if (result) { // 隐藏成功后延时执行
			finishing = true;
			view.postDelayed(new ResetAndRunRunnable(this, runnable), delayMs);
		} else {
			runnable.run();
		}
	}

	public void hideInputThenRun(View view, Runnable runnable) {
		hideInputThenRun(view, InputMethodManager.HIDE_NOT_ALWAYS, runnable);
	}

	public boolean showInput(View view) {
		return showInput(view, InputMethodManager.SHOW_IMPLICIT);
	}

	public boolean showInput(View view, int flags) {
		ensureImm();
		return imm.showSoftInput(view, flags);
	}

	public boolean hideInput(View view) {
		return hideInput(view, InputMethodManager.HIDE_NOT_ALWAYS);
	}

	public boolean hideInput(View view, int flags) {
		ensureImm();
		return imm.hideSoftInputFromWindow(view.getWindowToken(), flags);
	}

	public void hideInputAndFinish(View view) {
		hideInputAndFinish(view, InputMethodManager.HIDE_NOT_ALWAYS);
	}

	public void hideInputAndFinish(View view, int flags) {
		if (activity.isFinishing() || finishing) {
			return;
		}

		boolean result = hideInput(view, flags);
		if (result) {
			finishing = true;
			view.postDelayed(new FinishRunnable(this), delayMs);
		} else {
			activity.finish();
		}
	}

}
