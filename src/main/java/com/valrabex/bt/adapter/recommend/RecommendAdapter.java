/*
 * List adapter for Recommend items; every view type gets a RecommendViewHolder bound back to this
 * adapter.
 */
package com.valrabex.bt.adapter.recommend;

import com.rentalor.adapter.ExViewHolder;
import com.rentalor.adapter.ExAdapter;
import com.valrabex.bt.bean.setting.Recommend;

public class RecommendAdapter extends ExAdapter<Recommend> {
    
    @Override
    protected ExViewHolder createViewHolder(int viewType) {
        return new RecommendViewHolder(this);
    }
    
}
