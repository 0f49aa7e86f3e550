package com.valrabex.bt.adapter.community;

/**
 * 点击帖子的标签 (帖子列表和帖子详情)
 */
public interface PostTagClickListener {

    void onTagClick(String tagId, String name);
}
