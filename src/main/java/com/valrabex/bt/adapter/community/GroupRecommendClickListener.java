/*
 * Sends a tap on a recommended group row to the adapter's listener with the SquareItemGroupRec
 * read at the holder's current position at tap time.
 */
package com.valrabex.bt.adapter.community;

import android.view.View;

import com.valrabex.bt.bean.community.square.SquareItemGroupRec;

class GroupRecommendClickListener implements View.OnClickListener {
    
    final GroupRecommendHolder holder;

    GroupRecommendClickListener(GroupRecommendHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        if (holder.owner.listener != null) {
            holder.owner.listener.onRecommendGroupClick((SquareItemGroupRec) holder.owner.getItem(holder.position));
        }
        
    }
}
