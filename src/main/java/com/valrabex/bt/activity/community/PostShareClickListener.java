package com.valrabex.bt.activity.community;

import android.view.View;

/**
 * 标题栏 分享按钮
 */
class PostShareClickListener implements View.OnClickListener {
    final PostInfoAct$PostInfoFra fragment;

    PostShareClickListener(PostInfoAct$PostInfoFra fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (fragment.postInfo != null && fragment.postInfo.getPics() != null && !fragment.postInfo.getPics().isEmpty()) {
            fragment.showShareDialog();
            fragment.trackEvent("click_Community_PostDetail_Share");
        }
    }
}
