/*
 * Supplies Folder items to a grid that shows two folders per row, with a create-folder entry
 * appended after the data.
 */
package com.valrabex.bt.adapter.feed;

import com.rentalor.adapter.ExAdapter;
import com.rentalor.adapter.ExViewHolder;
import com.valrabex.bt.bean.pesonal.Folder;
import com.valrabex.bt.callback.Codes;

import java.util.List;

public class FolderAdapter extends ExAdapter<Folder> implements Codes {
	FolderActionListener listener;

	Folder selectedFolder;

	@Override
	protected ExViewHolder createViewHolder(int viewType) {
		// The view type is ignored, so every row gets a FolderRowHolder.
		return new FolderRowHolder(this);
	}

	public void setListener(FolderActionListener listener) {
		this.listener = listener;
	}

	@Override
	public void setData(List<Folder> list) {
		// A null list is passed on unchanged; otherwise the create entry is added to the caller's
		// own list object.
		if (list != null) {
			Folder folder = new Folder();
			folder.setCreateFolder(true);
			list.add(folder);
		}
		super.setData(list);
	}

	public Folder getParentFolder() {
		return selectedFolder;
	}

	@Override
	public int getCount() {
		// Rounds up, so an odd last folder still gets a row: five items give three rows.
		return (super.getCount() + 1) / 2;
	}
}
