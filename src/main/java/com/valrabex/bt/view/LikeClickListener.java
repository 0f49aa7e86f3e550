package com.valrabex.bt.view;

import android.view.View;

/**
 * 点击切换喜欢状态
 */
class LikeClickListener implements View.OnClickListener {
    final LikeView likeView;

    LikeClickListener(LikeView likeView) {
        this.likeView = likeView;
    }

    @Override
    public void onClick(View v) {
        likeView.setSelected(!likeView.isSelected());
    }
}
