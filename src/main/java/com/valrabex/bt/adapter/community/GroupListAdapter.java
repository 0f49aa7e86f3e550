package com.valrabex.bt.adapter.community;

import com.rentalor.adapter.h;
import com.valrabex.bt.bean.community.GroupInfo;

public class GroupListAdapter extends com.rentalor.adapter.a<GroupInfo> {

    @Override
    protected h a(int viewType) {
        return new GroupItemHolder(this);
    }

}
