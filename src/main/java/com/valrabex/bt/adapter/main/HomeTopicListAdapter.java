package com.valrabex.bt.adapter.main;

import com.rentalor.adapter.ExViewHolder;
import com.valrabex.bt.adapter.topic.TimedTopicListAdapter;
import com.valrabex.bt.bean.main.HomeTopic;

public class HomeTopicListAdapter extends TimedTopicListAdapter<HomeTopic> {

    @Override protected ExViewHolder createViewHolder(int position) {
        return getItemViewType(position) == 1 ? new HomeTopicBannerViewHolder(this)
                : getItemViewType(position) == 2 ? new HomeTopicBannerSmallViewHolder(this)
                : super.createViewHolder(position);
    }

    @Override public int getItemViewType(int position) {
        return getItem(position).getLocalType();
    }

    @Override public int getViewTypeCount() {
        return 3;
    }
}
