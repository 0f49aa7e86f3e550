/*
 * Turns a flat list of products into rows of two. Each row is built by a ProductPairHolder that
 * receives this adapter and can read its package-visible editMode flag.
 */
package com.valrabex.bt.adapter.feed;

import com.rentalor.adapter.ExAdapter;
import com.rentalor.adapter.ExViewHolder;
import com.valrabex.bt.bean.pesonal.Product;
import com.valrabex.bt.callback.Codes;

public class ProductAdapter extends ExAdapter<Product> implements Codes {

    public ProductAdapter() {

    }

    /**
     * Only stores the flag; this method does not redraw any rows itself.
     */
    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
    }

    @Override protected ExViewHolder createViewHolder(int layoutType) {
        return new ProductPairHolder(this);
    }

    // Two products per row.
    @Override public int getCount() {
        // The division rounds up: 5 products give 3 rows with one product in the last row, 4 give
        // 2 rows, and 0 give 0.
        return (super.getCount() + 1) / 2;
    }

    boolean editMode = false;

}
