/*
 * Connects an HTTP request's callbacks to a list fragment. Before the task runs, it starts the
 * fragment's refresh. On a result or a failure, it hands the outcome to the fragment, stops the
 * list view's refresh and notifies the fragment's load listener. Each of these fragment steps is
 * skipped once the fragment is finishing. While the fragment's requestInProgress flag is set,
 * validation goes to the fragment's interceptResult; otherwise it uses the base check.
 */
package com.valrabex.bt.activity.aframe;

import com.valrabex.lib.http.HttpCallback;
import com.valrabex.lib.result.ApiResult;

/**
 * list加载处理
 */
final class FragmentRequestListener extends HttpCallback {

    final BtHttpFrameXlvFragment fragment;

    @SuppressWarnings("rawtypes")
    public FragmentRequestListener(BtHttpFrameXlvFragment fragment, Class clazz) {
        super(clazz);
        this.fragment = fragment;
    }

    private void notifyListener() {
        if (((BtHttpFrameXlvFragment) fragment).loadListener != null) {
            ((BtHttpFrameXlvFragment) fragment).loadListener.onComplete();
        }
    }

    @Override
    public void onTaskPre() {
        if (!fragment.isFinishing()) {
            fragment.onRefreshStart();
        }
    }

    public boolean handleResultObject(Object resultObject) {
        return isValid((ApiResult) resultObject);
    }
    
    @Override
    public boolean isValid(ApiResult resultObject) {
    	if (!fragment.isFinishing()) {
    		if (((BtHttpFrameXlvFragment) fragment).requestInProgress) {
    			return fragment.interceptResult(resultObject);
    		} else {
    			return super.isValid(resultObject);
    		}
    	} else {
    		return false;
    	}
    }
    
    @Override
    public void onTaskFailed(int statusCode, String errorMsg) {
        if (!fragment.isFinishing()) {
            fragment.onRequestFailed(statusCode, errorMsg);
            fragment.listView.stopRefresh();
            notifyListener();
        }
        // This runs even when the fragment is finishing, so the fragment stops holding the
        // finished task after every failure.
        fragment.refreshTask = null;
    }

    @Override
    public void onTaskAbort() {
    	
    }
    
    @Override
    public void onCacheResult(Object recover) {
        fragment.handleCacheResult(recover);
    }

    @Override
    public void onTaskResult(final Object resultObject) {
        if (!fragment.isFinishing()) {
        	fragment.handleResult(resultObject);
            fragment.listView.stopRefresh();
            notifyListener();
        }
        // This is cleared outside the finishing check for the same reason as in onTaskFailed.
        fragment.refreshTask = null;
    }
}
