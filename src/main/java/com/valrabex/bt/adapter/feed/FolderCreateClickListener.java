/*
 * Click listener tied to one folder that passes each click, with the clicked view, to the row
 * holder's notifyCreateClick.
 */
package com.valrabex.bt.adapter.feed;

import android.view.View;

import com.valrabex.bt.bean.pesonal.Folder;

class FolderCreateClickListener implements View.OnClickListener {

	final FolderRowHolder holder;
	final Folder folder;

	FolderCreateClickListener(FolderRowHolder holder, Folder folder) {
		super();
		this.holder = holder;
		this.folder = folder;
	}

	@Override
	public void onClick(View v) {
		holder.notifyCreateClick(folder, v);
	}
}
