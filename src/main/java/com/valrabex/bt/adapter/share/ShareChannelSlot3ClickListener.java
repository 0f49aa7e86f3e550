/*
 * Click handler for a share row's fourth cell: it passes index3, the flat channel index last bound
 * to that cell, plus the clicked view to the adapter.
 */
package com.valrabex.bt.adapter.share;

import android.view.View;

class ShareChannelSlot3ClickListener implements View.OnClickListener {
    
    final ShareChannelViewHolder holder;
    
    ShareChannelSlot3ClickListener(ShareChannelViewHolder holder) {
        super();
        this.holder = holder;
    }
    
    @Override
    public void onClick(View v) {
        holder.adapter.onItemViewClick(holder.index3, v);
    }
    
}
