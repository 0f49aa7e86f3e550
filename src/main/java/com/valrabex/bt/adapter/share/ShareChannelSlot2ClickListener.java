/*
 * Click handler for a share row's third cell: it passes index2, the flat channel index last bound
 * to that cell, plus the clicked view to the adapter.
 */
package com.valrabex.bt.adapter.share;

import android.view.View;

class ShareChannelSlot2ClickListener implements View.OnClickListener {
    
    final ShareChannelViewHolder holder;
    
    ShareChannelSlot2ClickListener(ShareChannelViewHolder holder) {
        super();
        this.holder = holder;
    }
    
    @Override
    public void onClick(View v) {
        holder.adapter.onItemViewClick(holder.index2, v);
    }
    
}
