/*
 * Click handler for a whole recommend row: it reports the holder's current position and the
 * clicked view to the owning adapter.
 */
package com.valrabex.bt.adapter.recommend;

import android.view.View;

class RecommendClickListener implements View.OnClickListener {
    
    final RecommendViewHolder holder;

    RecommendClickListener(RecommendViewHolder holder) {
        super();
        this.holder = holder;
    }
    
    @Override
    public void onClick(View v) {
        holder.adapter.onItemViewClick(holder.position, v);
    }
    
}
