package com.valrabex.bt.activity.pimage;

import android.content.Context;
import android.content.Intent;

import com.valrabex.bt.receiver.UserLoginReciver;

/**
 * 发布时未登录会先去登录，登录成功后继续发布
 */
class LoginStateReceiver extends UserLoginReciver {
	final PImagePublishActivity activity;

	LoginStateReceiver(PImagePublishActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if (activity.isFinishing()) {
			return;
		}
		if ("com.valrabex.bt.login".equals(intent.getAction())) {
			activity.publish();
		}
	}
}
