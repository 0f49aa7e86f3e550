/*
 * Clickable text span built from a message string. A tap reports the holder's current position and
 * its contentText view, not the tapped widget, to the adapter.
 */
package com.valrabex.bt.adapter.feed;

import android.view.View;

import com.valrabex.bt.view.ClickableTextSpan;

class ContentSpan extends ClickableTextSpan {

    final MessageViewHolder holder;

    ContentSpan(MessageViewHolder holder, String msg) {
        super(msg);
        this.holder = holder;
    }

    @Override public void onClick(View widget) {
        holder.adapter.onItemViewClick(holder.position, holder.contentText);
    }

}
