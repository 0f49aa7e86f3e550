package com.valrabex.bt.view;

import android.os.Handler;
import android.os.Message;

/**
 * 倒计时按钮的计时器，每次消息减一秒
 */
class CountdownHandler extends Handler {
	final CountdownButton button;

	CountdownHandler(CountdownButton button) {
		this.button = button;
	}

	public void sendTickDelayed(long delayMillis) {
		removeMessages(0);
		sendEmptyMessageDelayed(0, delayMillis);
	}

	@Override
	public void handleMessage(Message msg) {
		button.tick();
	}
}
