/*
 * Callback that receives the clicked view together with the product it shows.
 */
package com.valrabex.bt.adapter.product;

import android.view.View;

import com.valrabex.bt.bean.product.Product;

public interface OnItemClickListener {
    void onItemClick(View v, Product entity);
}
