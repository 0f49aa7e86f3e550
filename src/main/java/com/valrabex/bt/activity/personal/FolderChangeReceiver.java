package com.valrabex.bt.activity.personal;

import android.content.Context;
import android.content.Intent;

import com.valrabex.bt.receiver.DataChangeReciver;

class FolderChangeReceiver extends DataChangeReciver {
	final TabContentBaseFra fragment;

	FolderChangeReceiver(TabContentBaseFra fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if (intent.getAction().equals("com.valrabex.bt.like.del.folder"))
			TabContentBaseFra.access$3600(fragment, intent);
		else if (intent.getAction().equals("com.valrabex.bt.like.update.folder"))
			TabContentBaseFra.access$4100(fragment, intent);
		else if (intent.getAction().equals("com.valrabex.bt.post.add"))
			TabContentBaseFra.access$4700(fragment, intent);
		else if (intent.getAction().equals("com.valrabex.bt.post.del")) {
			TabContentBaseFra.access$5400(fragment, intent);
		}
	}
}
