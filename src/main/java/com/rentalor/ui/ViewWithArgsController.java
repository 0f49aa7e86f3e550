package com.rentalor.ui;

import android.app.Activity;
import android.view.View;

/**
 * 绑定一个外部传入的view，并把参数数据绑定到该view中
 */
public abstract class ViewWithArgsController extends ViewController {

	public ViewWithArgsController(Activity activity, View view) {
		this(activity, view, (Object[]) null);
	}

	public ViewWithArgsController(Activity activity, View view,
			Object... args) {
		super(activity);
		setView(view);
		bindView(view, args);
	}

	protected abstract void bindView(View view, Object... args);
}
