/*
 * Header row in the product list showing when a double-column group was updated: the text is the
 * column's date and hour, joined by a space and followed by a fixed suffix.
 */
package com.valrabex.bt.adapter.product;

import android.view.View;
import android.widget.TextView;

import com.rentalor.adapter.ExViewHolderBase;
import com.valrabex.bt.LayoutIds;
import com.valrabex.bt.ViewIds;
import com.valrabex.bt.bean.product.GoodThingDoubleColumn;

final class DateHeaderViewHolder extends ExViewHolderBase {

    final ProductListAdapter owner;
    private TextView dateText;

    DateHeaderViewHolder(ProductListAdapter owner) {
        super();
        this.owner = owner;
    }

    @Override public int getLayoutId() {
        return LayoutIds.productDateHeaderItem;
    }

    @Override public void initConvertView(View view) {
        // Padding is twice the owner's spacing on each side, wider than the single spacing used by
        // product rows.
        view.setPadding(owner.spacing * 2, owner.spacing * 2, owner.spacing * 2, owner.spacing * 2);
        dateText = (TextView) view.findViewById(ViewIds.titleText);
    }

    @Override public void bindData() {
        GoodThingDoubleColumn column = owner.getColumn(position);
        dateText.setText(column.getDate() + " " + column.getHour() + "更新");
    }
}
