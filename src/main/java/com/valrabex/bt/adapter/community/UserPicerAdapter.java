/*
 * Lists ComUserPicer items, creating a UserPicerHolder tied to this adapter for every row; it
 * implements Codes but adds no members of its own.
 */
package com.valrabex.bt.adapter.community;

import com.rentalor.adapter.ExViewHolder;
import com.valrabex.bt.bean.community.ComUserPicer;
import com.valrabex.bt.callback.Codes;

/**
 * [用户吧穿图item结构]
 */
public class UserPicerAdapter extends CommunityAdapter<ComUserPicer> implements Codes {

    public UserPicerAdapter() {
        super();
    }

    @Override
    protected ExViewHolder createViewHolder(int position) {
        return new UserPicerHolder(this);
    }
}
