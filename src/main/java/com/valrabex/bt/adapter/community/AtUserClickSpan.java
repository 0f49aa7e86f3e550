/*
 * Clickable span over the "@nickname" part of a reply; a click reports the row's content view, not
 * the span, to the owning adapter.
 */
package com.valrabex.bt.adapter.community;

import android.view.View;

import com.valrabex.bt.view.ClickableTextSpan;

/**
 * 回复中 "@昵称" 部分的点击
 */
class AtUserClickSpan extends ClickableTextSpan {

    final CommentItemHolder holder;

    AtUserClickSpan(CommentItemHolder holder, String text) {
        super(text);
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        holder.owner.onItemViewClick(holder.position, holder.contentView);
    }
}
