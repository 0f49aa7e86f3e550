/*
 * Reloads sign-in data on any broadcast it receives, as long as the fragment is not finishing. The
 * intent's contents are not read.
 */
package com.valrabex.bt.activity.personal;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class SignInReceiver extends BroadcastReceiver {
	final SignInFra fragment;

	SignInReceiver(SignInFra fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if (!this.fragment.isFinishing())
			this.fragment.reloadSignIn();
	}
}
