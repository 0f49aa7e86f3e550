/*
 * Passes a tap on the add cell to the callback stored in its holder, and does nothing when that
 * callback is null.
 */
package com.valrabex.bt.adapter.pimage;

import android.view.View;

class AddViewClickListener implements View.OnClickListener {

    final AddViewHolder holder;

    AddViewClickListener(AddViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        // The field is read at click time, so a callback changed on the holder after it was built
        // is still used.
        if (holder.callback != null) {
            holder.callback.onAddClick();
        }
    }
}
