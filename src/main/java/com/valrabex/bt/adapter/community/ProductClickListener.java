/*
 * Click listener that hands one product to the holder's openProduct, so the opening logic stays in
 * the holder.
 */
package com.valrabex.bt.adapter.community;

import android.view.View;

import com.valrabex.bt.bean.pesonal.Product;

class ProductClickListener implements View.OnClickListener {

    final PostItemHolder holder;
    final Product product;

    ProductClickListener(PostItemHolder holder, Product product) {
        this.holder = holder;
        this.product = product;
    }

    @Override
    public void onClick(View v) {
        holder.openProduct(product);
    }
}
