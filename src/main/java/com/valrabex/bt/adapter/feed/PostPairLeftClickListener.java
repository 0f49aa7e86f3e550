/*
 * Reports a click on a two-post row's left side to the adapter as item index 2 × row position.
 */
package com.valrabex.bt.adapter.feed;

import android.view.View;

class PostPairLeftClickListener implements View.OnClickListener {
    final PostPairHolder holder;

    PostPairLeftClickListener(PostPairHolder postPairHolder) {
        this.holder = postPairHolder;
    }

    public void onClick(View view) {
        this.holder.adapter.onItemViewClick((this.holder.position * 2), view);
    }
}
