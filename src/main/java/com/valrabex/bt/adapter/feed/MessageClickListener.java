/*
 * Click listener that forwards the MessageViewHolder's position at click time, plus the clicked
 * view, to that holder's adapter.
 */
package com.valrabex.bt.adapter.feed;

import android.view.View;

class MessageClickListener implements View.OnClickListener {

    final MessageViewHolder holder;

    MessageClickListener(MessageViewHolder holder) {
        this.holder = holder;
    }

    @Override public void onClick(View v) {
        holder.adapter.onItemViewClick(holder.position, v);
    }
}
