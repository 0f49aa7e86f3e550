/*
 * Reports a card click to the adapter at the holder's current position; only the view passed tells
 * it apart from a follow click.
 */
package com.valrabex.bt.adapter.feed;

import android.view.View;

class UserCardClickListener implements View.OnClickListener {
    final UserHolder holder;

    UserCardClickListener(UserHolder userHolder) {
        this.holder = userHolder;
    }

    public void onClick(View view) {
        this.holder.adapter.onItemViewClick(this.holder.position, view);
    }
}
