/*
 * Shows one recommended group, leaving layout and binding to BaseGroupHolder and supplying the
 * group through getGroupInfo, which casts the adapter item at this position to SquareItemGroupRec.
 */
package com.valrabex.bt.adapter.community;

import android.view.View;

import com.valrabex.bt.bean.community.GroupInfo;
import com.valrabex.bt.bean.community.square.SquareItemGroupRec;

/**
 * [推荐群组item]
 */
final class GroupRecommendHolder extends BaseGroupHolder {

    final SquareAdapter owner;

    GroupRecommendHolder(SquareAdapter owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void initConvertView(View convertView) {
        super.initConvertView(convertView);
        convertView.setOnClickListener(new GroupRecommendClickListener(this));
    }

    @Override
    public GroupInfo getGroupInfo() {
        return (SquareItemGroupRec) owner.getItem(position);
    }

}
