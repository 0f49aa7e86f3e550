/*
 * Reacts to the folder picker used to move checked liked products. Picking the default folder or
 * an existing one moves them there, and creating one opens the wish editor.
 */
package com.valrabex.bt.activity.personal;

import com.valrabex.bt.bean.pesonal.Folder;
import com.valrabex.bt.dialog.FolderPickerCallback;

class FolderDialogListener implements FolderPickerCallback {
	final ProductLikesFragment fragment;

	FolderDialogListener(ProductLikesFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onCreateBox() {
		Folder f = new Folder();
		// A blank Folder is handed to the editor for the new box.
		WishEditAct.start(fragment, f, 2);
	}

	@Override
	public void onDefaultBoxSelected(Folder f, int position) {
		fragment.moveCheckedProducts(f);
	}

	@Override
	public void onExistBoxSelected(Folder f, int position) {
		fragment.moveCheckedProducts(f);
	}

	/**
	 * Cancelling the picker does nothing, so the checked products stay checked.
	 */
	@Override
	public void onCancel() {
	}
}
