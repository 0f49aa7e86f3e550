/*
 * Forwards a click on a row's right cell to the adapter as item index position*2+1, so row 3 maps
 * to item 7.
 */
package com.valrabex.bt.adapter.feed;

import android.view.View;

class RightItemClickListener implements View.OnClickListener {
    final ProductPairHolder holder;

    RightItemClickListener(ProductPairHolder productPairHolder) {
        this.holder = productPairHolder;
    }

    public void onClick(View view) {
        // The click is dropped when that item is null.
        if (this.holder.adapter.getItem((this.holder.position * 2) + 1) != null) {
            this.holder.adapter.onItemViewClick((this.holder.position * 2) + 1, view);
        }
    }
}
