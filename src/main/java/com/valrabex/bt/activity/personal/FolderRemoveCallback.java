/*
 * Handles the server reply to removing a folder. On success it shows a toast and takes the folder
 * given at construction out of the fragment's list.
 */
package com.valrabex.bt.activity.personal;

import com.rentalor.util.ToastUtil;
import com.valrabex.bt.bean.common.Result;
import com.valrabex.bt.bean.pesonal.Folder;
import com.valrabex.lib.http.HttpCallback;

class FolderRemoveCallback extends HttpCallback<Result> {
	
	final TabContentWishFra fragment;
	final Folder folder;

	FolderRemoveCallback(TabContentWishFra fragment, Class<Result> cls,Folder folder) {
		super(cls);
		this.fragment = fragment;
		this.folder = folder;
	}

	@Override
	public void onTaskResult(Result result) {
		// A reply that arrives but reports no success leaves the list unchanged and shows no
		// message.
		if(result.isSucess()){
			ToastUtil.show("删除成功");
			this.fragment.removeFolderFromList(folder);
		}
	}
	
	@Override
	public void onTaskFailed(int code, String message) {
		// The failure message is shown to the user as it was received.
		ToastUtil.show(message);
	}

}
