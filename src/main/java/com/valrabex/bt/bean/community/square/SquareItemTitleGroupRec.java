/*
 * Data-free title row that only reports TYPE_TITLE_GROUP_REC.
 */
package com.valrabex.bt.bean.community.square;

/**
 * 广场文字说明:推荐群.
 */
public class SquareItemTitleGroupRec implements SquareItem {

    @Override
    public int getSquareItemType() {
        return TYPE_TITLE_GROUP_REC;
    }
}
