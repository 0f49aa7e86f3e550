/*
 * Forwards the user ids chosen in the author picker dialog to the follow fragment's followTag. It
 * reaches the fragment through the click listener that opened the dialog.
 */
package com.valrabex.bt.activity.community;

import com.valrabex.bt.dialog.AuthorSelectListener;

class FollowTagCallback implements AuthorSelectListener {

    final FollowTagClickListener listener;
    FollowTagCallback(FollowTagClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAuthorsSelected(String userIds) {
        listener.fragment.followTag(userIds);
    }
}
