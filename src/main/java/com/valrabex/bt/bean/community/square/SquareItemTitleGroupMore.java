/*
 * Row with no data of its own; it only reports TYPE_TITLE_GROUP_MORE.
 */
package com.valrabex.bt.bean.community.square;

/**
 * 广场文字说明:[关注的群]更多.
 */
public class SquareItemTitleGroupMore implements SquareItem {

    @Override
    public int getSquareItemType() {
        return TYPE_TITLE_GROUP_MORE;
    }
}
