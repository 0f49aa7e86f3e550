/*
 * Reports a click on a two-post row's right side to the adapter as item index 2 × row position +
 * 1.
 */
package com.valrabex.bt.adapter.feed;

import android.view.View;

class PostPairRightClickListener implements View.OnClickListener {
    final PostPairHolder holder;

    PostPairRightClickListener(PostPairHolder postPairHolder) {
        this.holder = postPairHolder;
    }

    public void onClick(View view) {
        this.holder.adapter.onItemViewClick((this.holder.position * 2) + 1, view);
    }
}
