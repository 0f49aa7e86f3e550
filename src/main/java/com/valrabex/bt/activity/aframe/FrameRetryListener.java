package com.valrabex.bt.activity.aframe;

import android.view.View;

/**
 * 点击失败提示重新加载
 */
final class FrameRetryListener implements View.OnClickListener {

    final BtHttpFrameVFragment<?> fragment;

    FrameRetryListener(BtHttpFrameVFragment<?> fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (!fragment.isFinishing()) {
            fragment.retryLoad();
        }
    }
}
