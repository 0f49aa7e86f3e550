/*
 * Product list row holding two product cells side by side, each wrapped in a ProductItemHolder
 * created from the left and right child views. In grouped mode the row binds the two goods of the
 * column at its position; otherwise it reads a flat list, two items per row.
 */
package com.valrabex.bt.adapter.product;

import android.view.View;

import com.rentalor.adapter.ExViewHolderBase;
import com.valrabex.bt.LayoutIds;
import com.valrabex.bt.ViewIds;
import com.valrabex.bt.bean.product.GoodThingDoubleColumn;

final class ProductRowViewHolder extends ExViewHolderBase {

    final ProductListAdapter owner;
    private ProductItemHolder left;
    private ProductItemHolder right;

    ProductRowViewHolder(ProductListAdapter owner) {
        super();
        this.owner = owner;
    }

    @Override public int getLayoutId() {
        return LayoutIds.productRowItem;
    }

    @Override public void initConvertView(View view) {
        // Rows use single spacing on each side, half the padding of date headers.
        view.setPadding(owner.spacing, owner.spacing, owner.spacing, owner.spacing);

        left = new ProductItemHolder(owner, view.findViewById(ViewIds.leftItem));
        right = new ProductItemHolder(owner, view.findViewById(ViewIds.rightItem));
    }

    @Override public void bindData() {
        if (owner.grouped) {
            GoodThingDoubleColumn column = owner.getColumn(position);
            left.bind(column.getGt1());
            right.bind(column.getGt2());

        } else {
            // Row 3, for example, binds items 6 and 7.
            left.bind(owner.getItem(position * 2));
            right.bind(owner.getItem(position * 2 + 1));
        }
    }
}
