/*
 * Binds one product category cell, showing its icon, name and English name. It also sets a bottom
 * divider and a right divider visible or gone by position, treating the cells in pairs.
 */
package com.valrabex.bt.adapter.category;

import android.view.View;
import android.widget.TextView;

import com.rentalor.adapter.ExViewHolderBase;
import com.rentalor.asyncimage.AsyncImageView;
import com.valrabex.bt.LayoutIds;
import com.valrabex.bt.ViewIds;
import com.valrabex.bt.bean.product.ProductCategoryGroup;

final class CategoryViewHolder extends ExViewHolderBase {

    final CategoryAdapter adapter;

    CategoryViewHolder(CategoryAdapter adapter) {
        this.adapter = adapter;
    }

    @Override public int getLayoutId() {
        return LayoutIds.itemCategory;
    }

    @Override public void initConvertView(View itemView) {
        icon = (AsyncImageView)itemView.findViewById(ViewIds.ivCategoryIcon);
        name = (TextView)itemView.findViewById(ViewIds.tvCategoryName);
        enName = (TextView)itemView.findViewById(ViewIds.tvCategoryEnName);
        divider = itemView.findViewById(ViewIds.vBottomDivider);
        line = itemView.findViewById(ViewIds.vRightDivider);
    }

    @Override public void bindData() {
        final ProductCategoryGroup category = adapter.getItem(position);
        icon.loadImage(category.getIcon());
        name.setText(category.getName());
        enName.setText(category.getEn_name());
        // The last two cells hide the bottom divider: with 5 items, positions 3 and 4 hide it and
        // positions 0 to 2 show it. With one item, position 0 equals getCount() - 1 and hides it.
        if (position == adapter.getCount() - 2 || position == adapter.getCount() - 1) {
            divider.setVisibility(View.GONE);
        } else {
            divider.setVisibility(View.VISIBLE);
        }
        // Odd positions hide the right divider and even ones show it, so in each pair, such as 0
        // and 1, only the first shows it.
        if (position%2 == 1) {
            line.setVisibility(View.GONE);
        } else {
            line.setVisibility(View.VISIBLE);
        }
    }

    private AsyncImageView icon;
    private TextView name;
    private TextView enName;
    private View divider;
    private View line;
}
