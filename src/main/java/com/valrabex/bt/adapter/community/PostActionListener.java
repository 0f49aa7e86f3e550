package com.valrabex.bt.adapter.community;

import com.valrabex.bt.bean.community.post.PostInfo;
import com.valrabex.bt.bean.pesonal.Product;

/**
 * 帖子列表中的操作(商品链接、评论、标签)回调, 由PostListAdapter的item转发
 */
public interface PostActionListener extends PostTagClickListener {

    /** 点击帖子/评论中的商品 */
    void onProductClick(Product product);

    /** 点击帖子下的评论 */
    void onPostCommentClick(PostInfo postInfo);
}
