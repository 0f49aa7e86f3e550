/*
 * Topic list adapter that picks a row holder from each item's own local type: banner and small
 * banner items get their dedicated holders, and all others get the parent's holder.
 */
package com.valrabex.bt.adapter.main;

import com.rentalor.adapter.ExViewHolder;
import com.valrabex.bt.adapter.topic.TimedTopicListAdapter;
import com.valrabex.bt.bean.main.HomeTopic;
import com.valrabex.bt.bean.main.HomeTopicLocalType;

public class HomeTopicListAdapter extends TimedTopicListAdapter<HomeTopic> {

    @Override protected ExViewHolder createViewHolder(int position) {
        return getItemViewType(position) == HomeTopicLocalType.LOCAL_TYPE_BANNER ? new HomeTopicBannerViewHolder(this)
                : getItemViewType(position) == HomeTopicLocalType.LOCAL_TYPE_BANNER_SMALL ? new HomeTopicBannerSmallViewHolder(this)
                : super.createViewHolder(position);
    }

    @Override public int getItemViewType(int position) {
        return getItem(position).getLocalType();
    }

    @Override public int getViewTypeCount() {
        // One count for each of the three kinds of row, so recycled views stay apart per kind.
        return 3;
    }
}
