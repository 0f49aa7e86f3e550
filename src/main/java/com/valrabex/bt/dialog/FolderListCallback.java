/*
 * HTTP callback that loads the folder list for a FolderPickerDialog. It shows the dialog's loading
 * view when the request starts, and on failure hides it and shows a load-failed toast. On success
 * it hides the view, stores the FolderList on the dialog and refreshes the dialog's list.
 */
package com.valrabex.bt.dialog;

import com.rentalor.util.ToastUtil;
import com.valrabex.bt.StringIds;
import com.valrabex.bt.bean.pesonal.FolderList;
import com.valrabex.lib.http.HttpCallback;

/**
 * 加载收藏箱.
 */
class FolderListCallback extends HttpCallback
{
	final FolderPickerDialog dialog;

	FolderListCallback(FolderPickerDialog dialog, Class<FolderList> classzz)
	{
		super(classzz);
		this.dialog = dialog;
	}

	@Override
	public void onTaskPre()
	{
		dialog.loadingView.show();
	}

	@Override
	public void onTaskFailed(int errorCode, String error)
	{
		dialog.loadingView.hide();
        ToastUtil.show(StringIds.load_failed);
	}

	/**
	 * 刷新收藏箱列表
	 */
	public void onFoldersLoaded(FolderList folders)
	{
		dialog.loadingView.hide();
		dialog.folderList = folders;
		dialog.refreshFolderList();
	}

	@Override
	public void onTaskResult(Object object)
	{
		onFoldersLoaded((FolderList) object);
	}
}
