/*
 * Handles the choices in the folder picker for one product in GoodThingsAllFragment. Choosing a
 * default or existing folder adds the product there. Cancelling toggles its like state instead.
 * Creating a new folder opens the folder editor and parks the product on the fragment. Each choice
 * except create closes the picker.
 */
package com.valrabex.bt.activity.product;

import com.valrabex.bt.activity.personal.WishEditAct;
import com.valrabex.bt.bean.pesonal.Folder;
import com.valrabex.bt.bean.product.Product;
import com.valrabex.bt.dialog.FolderPickerCallback;

class GoodThingsWishListener implements FolderPickerCallback {

    final GoodThingsAllFragment fragment;
    final Product product;

    GoodThingsWishListener(GoodThingsAllFragment fragment, Product product) {
        this.fragment = fragment;
        this.product = product;
    }

    @Override
    public void onCreateBox() {
        Folder folder = new Folder();
        // A fresh, empty Folder is handed to the editor with request code 1000.
        WishEditAct.start(fragment.getActivity(), folder, 1000);
        // The product is kept on the fragment while the editor is open, because this listener gets
        // no result of its own.
        fragment.pendingProduct = product;
    }

    @Override
    public void onDefaultBoxSelected(Folder folder, int cur) {
        fragment.addToFolder(folder, product);
        fragment.dismissFolderDialog();
    }

    @Override
    public void onCancel() {
        // Cancelling goes through the shared LikeNotifier singleton rather than the fragment, so
        // the like change is not made by this fragment itself.
        com.valrabex.bt.collect.event.LikeNotifier.getInstance().toggleLike(product);
        fragment.trackEvent("clickCancelCollection");
        fragment.dismissFolderDialog();
    }

    @Override
    public void onExistBoxSelected(Folder folder, int cur) {
        fragment.addToFolder(folder, product);
        fragment.dismissFolderDialog();
    }
}
