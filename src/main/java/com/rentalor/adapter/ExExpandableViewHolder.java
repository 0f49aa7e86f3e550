package com.rentalor.adapter;

/**
 * ExExpandableAdapter的group/child view holder, 持有当前绑定的位置
 */
public abstract class ExExpandableViewHolder implements ExViewHolder {

    public int groupPosition;
    public int childPosition;

    public ExExpandableViewHolder() {
    }
}
