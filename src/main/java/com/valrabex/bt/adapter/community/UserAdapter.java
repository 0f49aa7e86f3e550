/*
 * Lists community users; every row, whatever its position, gets a new UserItemHolder tied to this
 * adapter.
 */
package com.valrabex.bt.adapter.community;

import com.rentalor.adapter.ExViewHolder;
import com.valrabex.bt.bean.community.ComUser;

/**
 * [用户操作item结构]
 */
public class UserAdapter extends CommunityAdapter<ComUser> {


    public UserAdapter() {
        super();
    }

    @Override
    protected ExViewHolder createViewHolder(int position) {
        return new UserItemHolder(this);
    }
}
