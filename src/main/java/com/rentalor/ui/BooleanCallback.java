package com.rentalor.ui;

public interface BooleanCallback {

	void onChanged(boolean value);

}
