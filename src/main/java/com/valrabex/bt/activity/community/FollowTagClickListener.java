/*
 * Opens an author picker that lists the fragment's recommended users. The dialog is stored on the
 * fragment so the follow callback can dismiss it after a successful follow.
 */
package com.valrabex.bt.activity.community;

import android.view.View;

import com.rentalor.util.CollectionUtils;
import com.valrabex.bt.bean.community.Author;
import com.valrabex.bt.dialog.AuthorPickerDialog;

import java.util.List;

class FollowTagClickListener implements View.OnClickListener {

    final MainTabFollowFra fragment;

    FollowTagClickListener(MainTabFollowFra fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        List<Author> authors = fragment.recUsers;
        // With no recommended users the tap does nothing, so no empty picker appears.
        if (!CollectionUtils.isEmpty(authors)) {
            fragment.authorDialog = new AuthorPickerDialog(fragment
                    .getActivity());
            fragment.authorDialog.setAuthors(authors);
            fragment.authorDialog.setListener(new FollowTagCallback(this));
            fragment.authorDialog.show();
        }
    }

}
