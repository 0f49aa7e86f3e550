package com.valrabex.bt.activity.aframe;

import com.valrabex.lib.http.HttpCallback;

/**
 * 框架请求(BtHttpFrameVFragment.executeFrameRefresh)的回调, 主线程
 */
final class FrameRequestCallback extends HttpCallback {

    final BtHttpFrameVFragment<?> fragment;

    @SuppressWarnings("rawtypes")
    FrameRequestCallback(BtHttpFrameVFragment<?> fragment, Class clazz) {
        super(clazz);
        this.fragment = fragment;
    }

    @Override
    public void onTaskPre() {
        if (!fragment.isFinishing()) {
            fragment.onFrameTaskPre();
        }
    }

    @Override
    public void onCacheResult(Object data) {
        if (!fragment.isFinishing()) {
            fragment.onFrameCacheResult(data);
        }
    }

    @Override
    public void onTaskResult(Object data) {
        if (!fragment.isFinishing()) {
            fragment.onFrameTaskResult(data);
        }
    }

    @Override
    public void onTaskFailed(int code, String message) {
        if (!fragment.isFinishing()) {
            fragment.onFrameTaskFailed(code, message);
        }
    }
}
