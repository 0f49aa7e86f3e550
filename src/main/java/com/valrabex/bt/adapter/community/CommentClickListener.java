/*
 * Callback that receives a tapped comment together with its row position.
 */
package com.valrabex.bt.adapter.community;

import com.valrabex.bt.bean.community.Comments;

public interface CommentClickListener {
    void onCommentClick(int position, Comments comment); // 点击事件
}
