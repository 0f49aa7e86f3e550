/*
 * Opens another user's personal page when an author view in the post list is tapped. It passes the
 * author's user id and avatar, with an empty string between them.
 */
package com.valrabex.bt.activity.community;

import android.view.View;

import com.valrabex.bt.activity.personal.OtherPersonalAct;
import com.valrabex.bt.bean.community.Author;

class AuthorClickListener implements View.OnClickListener {

    final PostListAdapter outer;
    final Author author;

    AuthorClickListener(PostListAdapter outer, Author author) {
        this.outer = outer;
        this.author = author;
    }

    @Override
    public void onClick(View v) {
        OtherPersonalAct.start(outer.getActivity(), author.getUser_id(), "",
                author.getAvatar());
    }
}
