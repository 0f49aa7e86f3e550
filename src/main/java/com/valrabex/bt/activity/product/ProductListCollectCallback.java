/*
 * Handles the result of moving a product into a folder from ProductListFra. On success it shows
 * the product picture and the folder title in the fragment's TipView with mode argument 2.
 * Failures give no feedback.
 */
package com.valrabex.bt.activity.product;

import com.valrabex.bt.bean.common.Result;
import com.valrabex.bt.bean.pesonal.Folder;
import com.valrabex.bt.bean.product.Product;
import com.valrabex.lib.http.HttpCallback;

class ProductListCollectCallback extends HttpCallback<Result> {

	final ProductListFra fragment;
	final Product product;
	final Folder folder;

	ProductListCollectCallback(ProductListFra fragment, Class<Result> type, Product product, Folder folder) {
		super(type);
		this.fragment = fragment;
		this.product = product;
		this.folder = folder;
	}

	@Override
	public void onTaskFailed(int errorCode, String msg) {
	}

	@Override
	public void onTaskResult(Result result) {
		// headerView is the TipView laid over the list in ProductListFra.initContentView.
		fragment.headerView.show(product.getPic(), folder.getTitle(), 2);
	}
}
