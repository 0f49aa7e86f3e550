/*
 * A clickable text span whose click reports the holder's current position and the holder's
 * linkText view to the message adapter, rather than the span's own text.
 */
package com.valrabex.bt.adapter.feed;

import android.view.View;

import com.valrabex.bt.view.ClickableTextSpan;

class LinkSpan extends ClickableTextSpan {

    final MessageViewHolder holder;

    LinkSpan(MessageViewHolder holder, String text) {
        super(text);
        this.holder = holder;
    }

    @Override public void onClick(View widget) {
        holder.adapter.onItemViewClick(holder.position, holder.linkText);
    }

}
