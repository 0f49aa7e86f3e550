/*
 * Events a folder picker reports: create a box, pick the default or an existing box, or cancel.
 */
package com.valrabex.bt.dialog;

import com.valrabex.bt.bean.pesonal.Folder;

public interface FolderPickerCallback
{
	void onCreateBox();

	void onDefaultBoxSelected(Folder folder, int positionn);

	void onExistBoxSelected(Folder folder, int position);

	void onCancel();
}
