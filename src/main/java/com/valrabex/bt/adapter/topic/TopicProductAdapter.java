/*
 * Adapter that shows products two per row. It turns the available width and a gap into a square
 * column size, which the row and cell holders apply.
 */
package com.valrabex.bt.adapter.topic;

import com.rentalor.adapter.ExViewHolder;
import com.rentalor.adapter.ExAdapter;
import com.valrabex.bt.bean.topic.TopicInfoProduct;

/*********************************************************************************************
 * 
 * description: 推文商品适配器
 *
 */
public class TopicProductAdapter extends ExAdapter<TopicInfoProduct> {

    String picPrefix;
    int gap, columnWidth;

    public TopicProductAdapter(int totalWidth, int gap) {
        super();
        // Six gaps are subtracted: the row's padding on both sides plus the left and right margins
        // of each of two cells; e.g. width 720 and gap 10 give (720-60)/2 = 330.
        this.columnWidth = (totalWidth - gap * 6) / 2;
        this.gap = gap;
    }

    @Override
    protected ExViewHolder createViewHolder(int viewType) {
        return new TopicProductRowHolder(this);
    }

    public void setPicPrefix(String picPrefix) {
        this.picPrefix = picPrefix;
    }

    @Override
    public int getCount() {
        int productCount = super.getCount();
        // Rounds up, e.g. 5 products give 3 rows.
        return productCount > 0 ? (productCount + 2 -1) / 2 : 0;
    }

    // 商品总数，getCount() 返回的是行数
    int getProductCount() {
        return super.getCount();
    }
}
