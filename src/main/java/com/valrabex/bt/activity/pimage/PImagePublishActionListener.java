/*
 * Forwards each click to the publish activity's WeChat share toggle, handing over the clicked view
 * itself.
 */
package com.valrabex.bt.activity.pimage;

import android.view.View;

class PImagePublishActionListener implements View.OnClickListener {
	final PImagePublishActivity activity;

	PImagePublishActionListener(PImagePublishActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.toggleShareWeChat(v);
	}
}
