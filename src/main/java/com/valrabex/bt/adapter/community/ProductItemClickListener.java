/*
 * Click listener for a single product item view; it only delegates to the holder's openProduct
 * with the product captured at construction.
 */
package com.valrabex.bt.adapter.community;

import android.view.View;

import com.valrabex.bt.bean.pesonal.Product;

class ProductItemClickListener implements View.OnClickListener {

    final PostItemHolder holder;
    final Product product;

    ProductItemClickListener(PostItemHolder holder, Product product) {
        this.holder = holder;
        this.product = product;
    }

    @Override
    public void onClick(View v) {
        holder.openProduct(product);
    }
}
