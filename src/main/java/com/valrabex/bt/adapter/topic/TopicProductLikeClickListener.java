/*
 * Click handler on a product's like area: it reports the cell's flat product index to the adapter,
 * but passes the holder's like count text view rather than the clicked view.
 */
package com.valrabex.bt.adapter.topic;

import android.view.View;

class TopicProductLikeClickListener implements View.OnClickListener {
    
    final TopicProductViewHolder holder;
    final TopicProductAdapter adapter;
    
    TopicProductLikeClickListener(TopicProductViewHolder holder, TopicProductAdapter adapter) {
        super();
        this.holder = holder;
        this.adapter = adapter;
    }
    
    @Override
    public void onClick(View v) {
        holder.adapter.onItemViewClick(holder.position, holder.likeCount);
    }
    
}
