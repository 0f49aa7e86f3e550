package com.valrabex.bt.adapter.community;

import android.view.View;

/**
 * Forwards clicks on a post's views to the adapter.
 */
class PostItemClickListener implements View.OnClickListener {

    final PostItemHolder holder;

    PostItemClickListener(PostItemHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        holder.postAdapter.onItemViewClick(holder.position, v);
    }
}
