package com.rentalor.adapter;

/**
 * ExViewHolder的基类, 持有当前绑定的position, 由ExAdapter在每次getView时更新
 */
public abstract class ExViewHolderBase implements ExViewHolder {

    public int position;

    public ExViewHolderBase() {
    }
}
