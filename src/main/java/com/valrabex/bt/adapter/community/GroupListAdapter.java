/*
 * Lists groups, giving every row a GroupItemHolder that keeps this adapter for item lookup and
 * clicks.
 */
package com.valrabex.bt.adapter.community;

import com.rentalor.adapter.ExAdapter;
import com.rentalor.adapter.ExViewHolder;
import com.valrabex.bt.bean.community.GroupInfo;

public class GroupListAdapter extends ExAdapter<GroupInfo> {

    @Override
    protected ExViewHolder createViewHolder(int viewType) {
        return new GroupItemHolder(this);
    }

}
