/*
 * Handles the toggle in a row's right cell: it copies the toggle's checked state onto the Product
 * at index position*2+1, then reports the click to the adapter.
 */
package com.valrabex.bt.adapter.feed;

import android.view.View;
import android.widget.ToggleButton;

import com.valrabex.bt.bean.pesonal.Product;

class RightToggleClickListener implements View.OnClickListener {
    final ProductPairHolder holder;

    RightToggleClickListener(ProductPairHolder productPairHolder) {
        this.holder = productPairHolder;
    }

    public void onClick(View view) {
        Product product = this.holder.adapter.getItem((this.holder.position * 2) + 1);
        if (product != null) {
            // Stored before onItemViewClick, so the handler sees the new state; the view must be a
            // ToggleButton or the cast throws.
            product.setIsChecked(((ToggleButton) view).isChecked());
            this.holder.adapter.onItemViewClick((this.holder.position * 2) + 1, view);
        }
    }
}
