/*
 * Data-free row that only reports TYPE_TITLE_GROUP_REFRESH, whose value is 5.
 */
package com.valrabex.bt.bean.community.square;

/**
 * 群广场:重新刷新列表Item.
 *
 */
public class SquareItemTitleGroupRefresh implements SquareItem {

    @Override
    public int getSquareItemType() {
        return TYPE_TITLE_GROUP_REFRESH;
    }
}
