/*
 * Forwards the events of a load-more HTTP request to the fragment: start, failure, cached result
 * and fresh result. UI updates are skipped once the fragment is finishing. loadMoreTask is cleared
 * on failure and on success, so a later load-more can start.
 */
package com.valrabex.bt.activity.aframe;

import com.valrabex.lib.http.HttpCallback;

/**
 * list加载处理
 */
final class FragmentRequestCallback extends HttpCallback {

    final BtHttpFrameXlvFragment fragment;

    @SuppressWarnings("rawtypes")
    public FragmentRequestCallback(BtHttpFrameXlvFragment fragment, Class clazz) {
        super(clazz);
        this.fragment = fragment;
    }

    @Override
    public void onTaskPre() {
        if (!fragment.isFinishing()) {
            fragment.onLoadMoreStart();
        }
    }

    @Override
    public void onTaskFailed(int statusCode, String errorMsg) {
        if (!fragment.isFinishing()) {
            fragment.onLoadMoreFailed(statusCode, errorMsg);
            fragment.listView.stopLoadMoreWithError();
        }
        // This sits outside the finishing check, so the task reference is dropped even when the UI
        // update is skipped.
        fragment.loadMoreTask = null;
    }

    @Override
    public void onCacheResult(Object recover) {
    	// Unlike the other callbacks, cached data is handed over without checking whether the
    	// fragment is finishing.
    	fragment.handleCacheResult(recover);
    }

    @Override
    public void onTaskResult(final Object resultObject) {
        if (!fragment.isFinishing()) {
        	fragment.appendResult(resultObject);
        	fragment.listView.stopLoadMore();
        }
        fragment.loadMoreTask = null;
    }
}
