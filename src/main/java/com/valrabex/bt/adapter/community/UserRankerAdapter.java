/*
 * Lists ranked users; createViewHolder goes through the protected createHolder hook, so a subclass
 * can override how each UserRankerHolder is made for a position.
 */
package com.valrabex.bt.adapter.community;

import com.rentalor.adapter.ExViewHolder;
import com.valrabex.bt.bean.community.square.ComUserRanker;

/**
 * [用户排行item结构]
 */
public class UserRankerAdapter extends CommunityAdapter<ComUserRanker> {

    public UserRankerAdapter() {
        super();
    }

    @Override
    protected ExViewHolder createViewHolder(int position) {
        return createHolder(position);
    }

    protected UserRankerHolder createHolder(int position) {
        return new UserRankerHolder(this);
    }
}
