/*
 * Reports an avatar tap to the adapter's onItemViewClick with the holder's current position and
 * the tapped view.
 */
package com.valrabex.bt.adapter.community;

import android.view.View;

class UserRankerAvatarClickListener implements View.OnClickListener {

    final UserRankerHolder holder;

    UserRankerAvatarClickListener(UserRankerHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        holder.owner.onItemViewClick(holder.position, v);
    }
}
