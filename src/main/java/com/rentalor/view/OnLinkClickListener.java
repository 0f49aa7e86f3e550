package com.rentalor.view;

/**
 * 文本中链接(话题等)的点击回调
 */
public interface OnLinkClickListener {

    /**
     * @param title 被点击链接的文字
     */
    void onLinkClick(String title);
}
