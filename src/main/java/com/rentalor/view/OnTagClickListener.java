package com.rentalor.view;

/**
 * TagGroup中标签的点击回调
 */
public interface OnTagClickListener {

    /**
     * @param name 被点击标签的文字
     */
    void onTagClick(String name);
}
