/*
 * Broadcast receiver that rebuilds the community fragment's tabs on each broadcast it receives.
 */
package com.valrabex.bt.activity.main;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 社区界面广播接收器
 *
 */
class CommunityRefreshReceiver extends BroadcastReceiver {
	final CommunityFra fragment;
	
	CommunityRefreshReceiver(CommunityFra fragment) {
		this.fragment = fragment;
	}
	@Override
	public void onReceive(Context context, Intent intent) {
		// Broadcasts that arrive while the fragment reports it is finishing are ignored.
		if (fragment.isFinishing()) {
			return;
		}
		
	    fragment.initTabs();
	}
}
