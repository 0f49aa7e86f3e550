package com.rentalor.ui;

import android.view.View;

public interface ViewCallback {
	public void onViewClick(View view);
}
