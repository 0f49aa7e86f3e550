package com.valrabex.bt.activity.community;

import android.view.View;
import android.view.ViewGroup;

import com.valrabex.bt.header.DismissListener;

/**
 * 帖子详情引导图关闭后移除
 */
class GuideCloseListener implements DismissListener {
    final PostInfoAct$PostInfoFra fragment;

    GuideCloseListener(PostInfoAct$PostInfoFra fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDismiss() {
        if (fragment.guideView != null) {
            View view = fragment.guideView.getView();
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            fragment.guideView = null;
        }
    }
}
