/*
 * Handles a successful save of a product into a folder from ProductInfoFra. It takes a picture URL
 * from the shared LikeState, raises the global collectChanged flag and shows the picture with the
 * folder title in the fragment's flyImageView. Failures are ignored.
 */
package com.valrabex.bt.activity.product;

import com.valrabex.bt.config.AppState;
import com.valrabex.bt.bean.PicItem;
import com.valrabex.bt.bean.ProductItem;
import com.valrabex.bt.bean.common.Result;
import com.valrabex.bt.bean.pesonal.Folder;
import com.valrabex.bt.bean.product.Info.Product;
import com.valrabex.bt.collect.event.LikeState;
import com.valrabex.lib.http.HttpCallback;

class ProductInfoShareCallback extends HttpCallback<Result> {

	final ProductInfoFra fragment;
	final LikeState state;
	final Folder folder;

	ProductInfoShareCallback(ProductInfoFra fragment, Class<Result> type, LikeState state, Folder folder) {
		super(type);
		this.fragment = fragment;
		this.state = state;
		this.folder = folder;
	}

	@Override
	public void onTaskFailed(int errorCode, String msg) {
	}

	@Override
	public void onTaskResult(Result result) {
		String pic = "";
		// A ProductItem gives the URL of its first PicItem, so its picture list must not be empty.
		// A Product gives its own pic string. Any other state leaves an empty string.
		if (state instanceof ProductItem) pic = ((PicItem) ((ProductItem) state).getPic().get(0)).getPic();
		else if (state instanceof Product) pic = ((Product) state).getPic();
		AppState.collectChanged = true;
		fragment.flyImageView.show(pic, folder.getTitle(), 1);
	}

}
