/*
 * Routes broadcasts about folder and post changes to the matching handler on the fragment, chosen
 * by the intent's action.
 */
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
		// Each intent must carry an action, since getAction() is dereferenced directly. Actions
		// other than these four are ignored.
		if (intent.getAction().equals("com.valrabex.bt.like.del.folder"))
			fragment.handleFolderUpdateExtra(intent);
		else if (intent.getAction().equals("com.valrabex.bt.like.update.folder"))
			fragment.handleFolderExtra(intent);
		else if (intent.getAction().equals("com.valrabex.bt.post.add"))
			fragment.handlePostExtra(intent);
		else if (intent.getAction().equals("com.valrabex.bt.post.del")) {
			fragment.handlePostExtraSafely(intent);
		}
	}
}
