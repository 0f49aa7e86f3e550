package com.rentalor.adapter;

import android.view.View;

/**
 * ExAdapter的item view holder: 指定布局, 初始化布局中的view, 按position刷新数据
 */
public interface ExViewHolder {

    /**
     * item的布局id
     */
    int getLayoutId();

    /**
     * convertView创建后调用一次, 用于查找子view并设置监听
     */
    void initConvertView(View convertView);

    /**
     * 每次getView时调用, 按当前position刷新数据
     */
    void bindData();
}
