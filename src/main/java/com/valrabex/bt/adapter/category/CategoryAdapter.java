/*
 * Adapter over ProductCategoryGroup items; every row, regardless of layout type, gets a
 * CategoryViewHolder tied to this adapter.
 */
package com.valrabex.bt.adapter.category;

import com.rentalor.adapter.ExAdapter;
import com.rentalor.adapter.ExViewHolder;
import com.valrabex.bt.bean.product.ProductCategoryGroup;

public class CategoryAdapter extends ExAdapter<ProductCategoryGroup> {

    @Override protected ExViewHolder createViewHolder(int layoutType) {
        return new CategoryViewHolder(this);
    }

}
