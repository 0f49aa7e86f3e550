package com.valrabex.bt.adapter.recommend;

import com.rentalor.adapter.AdapterViewHolder;
import com.rentalor.adapter.BaseListAdapter;
import com.valrabex.bt.bean.setting.Recommend;

public class RecommendAdapter extends BaseListAdapter<Recommend> {
    
    @Override
    protected AdapterViewHolder createViewHolder(int viewType) {
        return new RecommendViewHolder(this);
    }
    
}
