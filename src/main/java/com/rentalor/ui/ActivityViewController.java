package com.rentalor.ui;

import android.app.Activity;
import android.view.View;

/**
 * 创建时由子类生成要绑定的view
 */
public abstract class ActivityViewController extends ViewController {

	public ActivityViewController(Activity activity) {
		this(activity, (Object[]) null);
	}

	public ActivityViewController(Activity activity, Object... args) {
		super(activity);
		setView(createView(activity, args));
	}

	protected abstract View createView(Activity activity, Object... args);
}
