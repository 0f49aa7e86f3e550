/*
 * Click handler for a share row's second cell: it passes index1, the flat channel index last bound
 * to that cell, plus the clicked view to the adapter.
 */
package com.valrabex.bt.adapter.share;

import android.view.View;

class ShareChannelSlot1ClickListener implements View.OnClickListener {
    
    final ShareChannelViewHolder holder;
    
    ShareChannelSlot1ClickListener(ShareChannelViewHolder holder) {
        super();
        this.holder = holder;
    }
    
    @Override
    public void onClick(View v) {
        holder.adapter.onItemViewClick(holder.index1, v);
    }
    
}
