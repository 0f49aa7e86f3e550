/*
 * Holder for one row of two product cells. initConvertView pads the row by the adapter's gap and
 * wraps the two cell views in TopicProductViewHolder instances, and bindData hands them flat
 * product indices.
 */
package com.valrabex.bt.adapter.topic;

import android.view.View;

import com.rentalor.adapter.ExViewHolderBase;
import com.valrabex.bt.LayoutIds;
import com.valrabex.bt.ViewIds;

/*********************************************************************************************
 * 
 * 每行Holder
 *
 */
final class TopicProductRowHolder extends ExViewHolderBase {

    final TopicProductAdapter adapter;

    private TopicProductViewHolder firstCell, secondCell;
    
    TopicProductRowHolder(TopicProductAdapter adapter) {
        super();
        this.adapter = adapter;
    }

    @Override
    public int getLayoutId() {
        return LayoutIds.topicProductRow;
    }

    @Override
    public void initConvertView(View convertView) {
        convertView.setPadding(adapter.gap, adapter.gap, adapter.gap, adapter.gap);
        firstCell = new TopicProductViewHolder(adapter,convertView.findViewById(ViewIds.productCellFirst));
        secondCell = new TopicProductViewHolder(adapter,convertView.findViewById(ViewIds.productCellSecond));
    }

    @Override
    public void bindData() {
        // Row n binds products 2n and 2n+1; with 5 products, row 2 binds 4 and 5, and the cell for
        // 5 hides itself.
        firstCell.bindItem(position * 2);
        secondCell.bindItem(position * 2 + 1);
    }
    
}
