package com.rentalor.ui;

import android.os.Handler;

public class DoubleBackHelper {

	private Handler handler;

	boolean pressed;
	private final int msgResetPressedState = 1;

	private BooleanCallback listener;

	public DoubleBackHelper() {
		handler = new ResetHandler(this);
	}

	public void trigger() {
		if (pressed) {
			handler.removeMessages(msgResetPressedState);

			if (listener != null) {
				listener.onChanged(pressed ? false : true);
			}

		} else { // 首次点击
			handler.sendEmptyMessageDelayed(msgResetPressedState, 2000);
			pressed = true;

			if (listener != null) {
				listener.onChanged(pressed);
			}
		}
	}

	public void setListener(BooleanCallback listener) {
		this.listener = listener;
	}

}
