package com.rentalor.ui;

import android.view.View;

public interface VisibilityCallback {

	public void onViewChanged(View view, boolean visible);

}
