/*
 * Makes the comment body text inside a reply clickable and sends taps to the comment listener of
 * the adapter that owns the holder.
 */
package com.valrabex.bt.adapter.community;

import android.view.View;

import com.valrabex.bt.bean.community.Comments;
import com.valrabex.bt.view.ClickableTextSpan;

/**
 * 回复中评论正文部分的点击
 */
class CommentClickSpan extends ClickableTextSpan {

    final CommentItemHolder holder;
    final Comments comment;

    CommentClickSpan(CommentItemHolder holder, String text, Comments comment) {
        super(text);
        this.holder = holder;
        this.comment = comment;
    }

    @Override
    public void onClick(View v) {
        // The listener stays null until setListener is called, so taps before that are dropped.
        if (holder.owner.listener != null) {
            holder.owner.listener.onCommentClick(holder.position, comment);
        }
    }

}
