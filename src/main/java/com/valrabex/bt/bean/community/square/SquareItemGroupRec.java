/*
 * Recommended-group row: a GroupInfo, optionally built from an existing one through the super
 * constructor, that reports TYPE_GROUP_REC and adds no fields.
 */
package com.valrabex.bt.bean.community.square;

import com.valrabex.bt.bean.community.GroupInfo;

/**
 * 广场群信息:可关注圈子信息.
 */
public class SquareItemGroupRec extends GroupInfo implements SquareItem {

    public SquareItemGroupRec() {
    }

    public SquareItemGroupRec(GroupInfo groupInfo) {
        super(groupInfo);
    }

    @Override
    public int getSquareItemType() {
        return TYPE_GROUP_REC;
    }
}
