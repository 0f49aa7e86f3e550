/*
 * CommunityAdapter specialised for UserInfo items; it creates a UserHolder tied to this adapter
 * for every layout type.
 */
package com.valrabex.bt.adapter.feed;

import com.rentalor.adapter.ExViewHolder;
import com.valrabex.bt.adapter.community.CommunityAdapter;
import com.valrabex.bt.bean.pesonal.UserInfo;

public class UserInfoAdapter extends CommunityAdapter<UserInfo> {

    @Override protected ExViewHolder createViewHolder(int layoutType) {
        return new UserHolder(this);
    }
}
