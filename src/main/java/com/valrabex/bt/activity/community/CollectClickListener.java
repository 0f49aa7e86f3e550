package com.valrabex.bt.activity.community;

import android.view.View;

/**
 * 底部栏 收藏按钮
 */
class CollectClickListener implements View.OnClickListener {
    final PostInfoAct$PostInfoFra fragment;

    CollectClickListener(PostInfoAct$PostInfoFra fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.onCollectClick();
    }
}
