package com.rentalor.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.rentalor.util.ViewUtils;

/**
 * 基类，处理通用流程，绑定指定view，指定外部回调监听，处理各view显示，隐藏消息通知
 */
public abstract class ViewController {

	private Activity activity;
	private ViewCallback listener;
	private View view;
	private VisibilityCallback callback;

	protected ViewController(Activity activity) {
		this.activity = activity;
	}

	protected String getName() {
		return getClass().getSimpleName();
	}

	protected void notifyClick(View view) {
		if (listener != null) {
			listener.onViewClick(view);
		}
	}

	protected void notifyVisibility(View view, boolean showing) {
		if (callback != null) {
			callback.onViewChanged(view, showing);
		}
	}

	public Activity getActivity() {
		return this.activity;
	}

	protected void setView(View view) {
		this.view = view;
	}

	public View getView() {
		return view;
	}

	/** 同 getView(), 页面里取控制器的根 view 加到列表头/浮层时用 */
	public View getContentView() {
		return view;
	}

	public boolean hideView() {
		if (ViewUtils.hideView(view)) {
			notifyVisibility(view, false);
			return true;
		}

		return false;
	}

	public boolean isFinished() {
		if (this.activity != null && !this.activity.isFinishing()) {
			return false;
		}
		return true;
	}

	public boolean isViewReady() {
		return ViewUtils.isReady(view);
	}

	public boolean isVisible() {
		return view != null && view.getVisibility() == View.VISIBLE;
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {

	}

	public void onRelease() {
	}

	public void setCallback(VisibilityCallback callback) {
		this.callback = callback;
	}

	public void setListener(ViewCallback listener) {
		this.listener = listener;
	}

	public boolean showView() {
		if (ViewUtils.showView(view)) {
			notifyVisibility(view, true);
			return true;
		}

		return false;
	}
}
