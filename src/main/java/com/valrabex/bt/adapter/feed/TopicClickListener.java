/*
 * Passes a topic row click to the adapter, reading the holder's position when clicked rather than
 * when created.
 */
package com.valrabex.bt.adapter.feed;

import android.view.View;

class TopicClickListener implements View.OnClickListener {
    final TopicHolder holder;

    TopicClickListener(TopicHolder topicHolder) {
        this.holder = topicHolder;
    }

    public void onClick(View view) {
        this.holder.adapter.onItemViewClick(this.holder.position, view);
    }
}
