/*
 * Click handler for a share row's first cell: it passes index0, the flat channel index last bound
 * to that cell, plus the clicked view to the adapter.
 */
package com.valrabex.bt.adapter.share;

import android.view.View;

class ShareChannelSlot0ClickListener implements View.OnClickListener {
    
    final ShareChannelViewHolder holder;
    
    ShareChannelSlot0ClickListener(ShareChannelViewHolder holder) {
        super();
        this.holder = holder;
    }
    
    @Override
    public void onClick(View v) {
        holder.adapter.onItemViewClick(holder.index0, v);
    }
    
}
