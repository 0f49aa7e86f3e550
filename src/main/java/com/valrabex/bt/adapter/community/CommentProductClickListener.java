/*
 * Forwards taps on a comment's product card to the adapter with the card view and the holder's
 * click-time position.
 */
package com.valrabex.bt.adapter.community;

import android.view.View;

class CommentProductClickListener implements View.OnClickListener {

    final CommentItemHolder holder;

    CommentProductClickListener(CommentItemHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        holder.owner.onItemViewClick(holder.position, v);
    }

}
