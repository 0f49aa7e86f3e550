/*
 * Responds to the folder picker for the fragment's currentProduct. Cancel changes its like status
 * through the fragment, tracks an event and closes folderDialog. Picking a default or existing
 * folder adds the product to that folder. Creating a box opens WishEditAct with a new empty
 * Folder.
 */
package com.valrabex.bt.activity.topic;

import com.valrabex.bt.activity.personal.WishEditAct;
import com.valrabex.bt.bean.pesonal.Folder;
import com.valrabex.bt.dialog.FolderPickerCallback;

class TopicFolderPickerCallback implements FolderPickerCallback {

    final TopicInfoFra fragment;


    TopicFolderPickerCallback(TopicInfoFra fragment) {
        this.fragment = fragment;
    }


    @Override
    public void onCancel() {
        fragment.changeLikeStatus("2", fragment.currentProduct, fragment.likeView);
        fragment.trackEvent("clickCancelCollection");
        fragment.folderDialog.dismiss();
    }


    @Override
    public void onCreateBox() {
        Folder entity = new Folder();
        WishEditAct.start(fragment.getActivity(), entity, 2);
    }


    @Override
    public void onDefaultBoxSelected(Folder folder, int position) {
        // Both selection kinds take this same path and call getId on currentProduct, so it must be
        // non-null when the picker reports a choice.
        fragment.addProductToFolder(folder, fragment.currentProduct.getId());
    }


    @Override
    public void onExistBoxSelected(Folder folder, int position) {
        fragment.addProductToFolder(folder, fragment.currentProduct.getId());
    }
}
