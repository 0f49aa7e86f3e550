/*
 * Opens the detail of one post when its item is tapped. It calls the list adapter's openPostDetail
 * with the post captured when the listener was built.
 */
package com.valrabex.bt.activity.community;

import android.view.View;

import com.valrabex.bt.bean.community.post.PostInfo;

class PostInfoClickListener implements View.OnClickListener {

    final PostListAdapter outer;
    final PostInfo info;

    PostInfoClickListener(PostListAdapter outer, PostInfo info) {
        this.outer = outer;
        this.info = info;
    }

    @Override
    public void onClick(View v) {
        outer.openPostDetail(info);
    }
}
