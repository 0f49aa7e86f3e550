/*
 * Handles a choice from a folder's text menu. Position 0 deletes all subjects in the folder,
 * position 1 removes it from the default box, and then the dialog closes.
 */
package com.valrabex.bt.activity.personal;

import android.view.View;

import com.valrabex.bt.bean.pesonal.Folder;
import com.valrabex.bt.dialog.ItemClickCallback;
import com.valrabex.bt.dialog.TextListDialog;

class WishItemMenuListener implements ItemClickCallback {
	final TabContentWishFra fragment; 
	final Folder folder;
	final TextListDialog dialog;

	WishItemMenuListener(TabContentWishFra fragment, Folder folder,
			TextListDialog dialog) {
		this.fragment = fragment;
		this.folder = folder;
		this.dialog = dialog;
	}

	@Override
	public void onItemClick(int position, String item, View v) {
		// Positions other than 0 and 1 take no action and only dismiss the dialog.
		switch (position) {
		case 0:
			this.fragment.deleteAllSubjects(this.folder);
			break;
		case 1:
			this.fragment.removeFromDefaultBox(this.folder);
		}
		this.dialog.dismiss();
	}
}
