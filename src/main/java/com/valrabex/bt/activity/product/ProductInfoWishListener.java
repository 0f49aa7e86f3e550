/*
 * Handles the folder picker choices for the product shown in ProductInfoFra. Choosing a default or
 * existing folder saves the LikeState there. Creating a new folder opens the editor with request
 * code 2. Cancelling removes the like, then closes the dialog and records the event.
 */
package com.valrabex.bt.activity.product;

import com.valrabex.bt.activity.personal.WishEditAct;
import com.valrabex.bt.bean.pesonal.Folder;
import com.valrabex.bt.bean.product.Info.Product;
import com.valrabex.bt.collect.event.LikeNotifier;
import com.valrabex.bt.collect.event.LikeState;
import com.valrabex.bt.dialog.FolderPickerCallback;

class ProductInfoWishListener implements FolderPickerCallback {

	final ProductInfoFra fragment;
	final LikeState state;
	final String productId;

	ProductInfoWishListener(ProductInfoFra fragment, LikeState state, String productId) {
		this.fragment = fragment;
		this.state = state;
		this.productId = productId;
	}

	@Override
	public void onCreateBox() {
		Folder folder = new Folder();
		WishEditAct.start(fragment.getActivity(), folder, 2);
	}

	@Override
	public void onDefaultBoxSelected(Folder folder, int cur) {
		fragment.saveToFolder(folder, state);
	}

	@Override
	public void onCancel() {
		// A Product state is toggled through the shared LikeNotifier. Any other state goes through
		// the fragment's addProductToFolderById with "2" and the captured product id.
		if (state instanceof Product) LikeNotifier.getInstance().toggleLike(state);
		else fragment.addProductToFolderById("2", state, productId);
		fragment.trackEvent("clickCancelCollection");
		fragment.collectDialog.dismiss();
	}

	@Override
	public void onExistBoxSelected(Folder folder, int cur) {
		fragment.saveToFolder(folder, state);
	}

}
