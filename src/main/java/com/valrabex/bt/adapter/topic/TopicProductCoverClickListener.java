/*
 * Click handler on a product cover: it reports the cell's flat product index, read from the holder
 * at click time, together with the clicked view to the adapter.
 */
package com.valrabex.bt.adapter.topic;

import android.view.View;

class TopicProductCoverClickListener implements View.OnClickListener {
    
    final TopicProductViewHolder holder;
    final TopicProductAdapter adapter;
    
    TopicProductCoverClickListener(TopicProductViewHolder holder, TopicProductAdapter adapter) {
        super();
        this.holder = holder;
        this.adapter = adapter;
    }
    
    @Override
    public void onClick(View v) {
        holder.adapter.onItemViewClick(holder.position, v);
    }
    
}
