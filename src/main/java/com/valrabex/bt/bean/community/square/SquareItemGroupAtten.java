/*
 * Followed-group row for the square: a GroupInfo, optionally copied from another through the super
 * constructor, plus an int count, reporting TYPE_GROUP_ATTEN.
 */
package com.valrabex.bt.bean.community.square;

import com.valrabex.bt.bean.community.GroupInfo;

/**
 * 广场群信息:已关注圈子信息.
 */
public class SquareItemGroupAtten extends GroupInfo implements SquareItem {

    /**
     * Stays 0 until setlMsgCount is called, because neither constructor sets it.
     */
    private int lMsgCount;

    public SquareItemGroupAtten() {
    }

    public SquareItemGroupAtten(GroupInfo attenGroupInfo) {
        super(attenGroupInfo);
    }

    @Override
    public int getSquareItemType() {
        return TYPE_GROUP_ATTEN;
    }

    public int getlMsgCount() {
        return lMsgCount;
    }

    public void setlMsgCount(int lMsgCount) {
        this.lMsgCount = lMsgCount;
    }
}
