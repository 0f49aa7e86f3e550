package com.valrabex.bt.activity.community;

import android.view.View;

/**
 * 底部栏 评论输入
 */
class PostHeaderClickListener implements View.OnClickListener {
    final PostInfoAct$PostInfoFra fragment;

    PostHeaderClickListener(PostInfoAct$PostInfoFra fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.onCommentClick();
    }
}
