/*
 * Long-press listener tied to one folder that passes each long press to the row holder's
 * notifyFolderLongClick.
 */
package com.valrabex.bt.adapter.feed;

import android.view.View;

import com.valrabex.bt.bean.pesonal.Folder;

class FolderLongClickListener implements View.OnLongClickListener {

	final FolderRowHolder holder;
	final Folder folder;

	FolderLongClickListener(FolderRowHolder holder, Folder folder) {
		super();
		this.holder = holder;
		this.folder = folder;
	}

	@Override
	public boolean onLongClick(View v) {
		holder.notifyFolderLongClick(folder, v);
		// Returning true consumes the long press.
		return true;
	}
}
