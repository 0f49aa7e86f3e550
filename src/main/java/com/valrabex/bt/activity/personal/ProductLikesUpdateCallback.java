/*
 * After a liked-products update succeeds, it reloads the fragment's list, raises the app-wide
 * dataChanged flag and puts the folder's title back in the header.
 */
package com.valrabex.bt.activity.personal;

import android.widget.TextView;

import com.valrabex.bt.bean.common.Result;
import com.valrabex.bt.bean.pesonal.Folder;
import com.valrabex.bt.config.AppState;
import com.valrabex.lib.http.HttpCallback;

class ProductLikesUpdateCallback extends HttpCallback<Result> {
	final ProductLikesFragment fragment;

	ProductLikesUpdateCallback(ProductLikesFragment fragment, Class<Result> cls) {
		super(cls);
		this.fragment = fragment;
	}

	@Override
	public void onTaskResult(Result result) {
		this.fragment.refreshData(new Object[0]);

		// This sets AppState.dataChanged, and nothing in this callback clears it.
		AppState.dataChanged = true;

		// The header text view may be null, so the title is restored only when the view exists.
		if (this.fragment.selectedCountView != null) {
			TextView textView = this.fragment.selectedCountView;
			Folder localFolder = this.fragment.folder;
			textView.setText(localFolder.getTitle());
		}
	}

	@Override
	public void onTaskFailed(int code, String message) {
	}
}
