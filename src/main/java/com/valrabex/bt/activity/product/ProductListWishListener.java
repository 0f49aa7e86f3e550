/*
 * Handles folder picker choices for one product in ProductListFra. Choosing a default or existing
 * folder moves the product through collectProduct. Cancelling unlikes it through LikeNotifier.
 * Creating a folder opens the editor and leaves the product in pendingProduct for onCollectResult.
 * Each choice except create closes the dialog.
 */
package com.valrabex.bt.activity.product;

import com.valrabex.bt.activity.personal.WishEditAct;
import com.valrabex.bt.bean.pesonal.Folder;
import com.valrabex.bt.bean.product.Product;
import com.valrabex.bt.collect.event.LikeNotifier;
import com.valrabex.bt.dialog.FolderPickerCallback;

class ProductListWishListener implements FolderPickerCallback {

	final ProductListFra fragment;
	final Product product;

	ProductListWishListener(ProductListFra fragment, Product product) {
		this.fragment = fragment;
		this.product = product;
	}

	@Override
	public void onCreateBox() {
		Folder folder = new Folder();
		// 1000 matches ProductListFra.requestCode, so the fragment's onActivityResult picks up the
		// new folder.
		WishEditAct.start(fragment.getActivity(), folder, 1000);
		fragment.pendingProduct = product;
	}

	@Override
	public void onDefaultBoxSelected(Folder folder, int cur) {
		fragment.collectProduct(folder, product);
		fragment.dismissDialog();
	}

	@Override
	public void onCancel() {
		// The toggle goes through the shared notifier, so the fragment's own onLikeStateChanged
		// updates the list.
		LikeNotifier.getInstance().toggleLike(product);
		fragment.trackEvent("clickCancelCollection");
		fragment.dismissDialog();
	}

	@Override
	public void onExistBoxSelected(Folder folder, int cur) {
		fragment.collectProduct(folder, product);
		fragment.dismissDialog();
	}

}
