/*
 * Callbacks for taps and long presses on folders, and for taps on the create-folder entry.
 */
package com.valrabex.bt.adapter.feed;

import android.view.View;

import com.valrabex.bt.bean.pesonal.Folder;

public interface FolderActionListener {
	void onFolderClick(Folder folder, View view);

	void onFolderLongClick(Folder folder, View view);

	void onCreateFolderClick(Folder folder, View view);
}
