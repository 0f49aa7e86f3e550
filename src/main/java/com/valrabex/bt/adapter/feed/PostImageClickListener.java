/*
 * Click handler bound to one post and its grid holder; on click it hands that post to the
 * adapter's listener, and does nothing while no listener is set.
 */
package com.valrabex.bt.adapter.feed;

import android.view.View;

import com.valrabex.bt.bean.community.post.PostInfo;

class PostImageClickListener implements View.OnClickListener {
    final PostInfo post;
    final PostGridHolder holder;

    PostImageClickListener(PostGridHolder postGridHolder, PostInfo postInfo) {
        this.holder = postGridHolder;
        this.post = postInfo;
    }

    public void onClick(View view) {
        if (this.holder.adapter.listener != null) {
            this.holder.adapter.listener.onPostClick(this.post);
        }
    }
}
