/*
 * A clickable span in a post's comment text that reports a tap, with the post it belongs to, to
 * the adapter's listener.
 */
package com.valrabex.bt.adapter.community;

import android.view.View;

import com.valrabex.bt.bean.community.post.PostInfo;
import com.valrabex.bt.view.ClickableTextSpan;

class CommentTextSpan extends ClickableTextSpan {

    final PostItemHolder holder;
    final PostInfo postInfo;

    CommentTextSpan(PostItemHolder holder, String text, PostInfo postInfo) {
        super(text);
        this.holder = holder;
        this.postInfo = postInfo;
    }

    @Override
    public void onClick(View arg0) {
        // The listener is optional; with none set, the tap does nothing.
        if (holder.postAdapter.listener != null) {
            holder.postAdapter.listener.onPostCommentClick(postInfo);
        }
    }
}
