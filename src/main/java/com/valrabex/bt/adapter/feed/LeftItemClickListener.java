/*
 * Forwards a click on a row's left cell to the adapter as item index position*2, so row 3 maps to
 * item 6, and ignores null items.
 */
package com.valrabex.bt.adapter.feed;

import android.view.View;

class LeftItemClickListener implements View.OnClickListener {
    final ProductPairHolder holder;

    LeftItemClickListener(ProductPairHolder productPairHolder) {
        this.holder = productPairHolder;
    }

    public void onClick(View view) {
        if (this.holder.adapter.getItem(this.holder.position * 2) != null) {
            this.holder.adapter.onItemViewClick((this.holder.position * 2), view);
        }
    }
}
