package com.valrabex.bt.activity.aframe;

import com.valrabex.lib.http.RequestCallback;
import com.valrabex.lib.http.RequestResult;

/**
 * list加载处理
 */
final class FragmentRequestListener extends RequestCallback {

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
    public void onRequestStart() {
        if (!fragment.isFinishing()) {
            fragment.onRefreshStart();
        }
    }

    @Override
    public boolean handleResultObject(Object resultObject) {
        return handleResult((RequestResult) resultObject);
    }
    
    @Override
    public boolean handleResult(RequestResult resultObject) {
    	if (!fragment.isFinishing()) {
    		if (((BtHttpFrameXlvFragment) fragment).requestInProgress) {
    			return fragment.interceptResult(resultObject);
    		} else {
    			return super.handleResult(resultObject);
    		}
    	} else {
    		return false;
    	}
    }
    
    @Override
    public void onRequestError(int statusCode, String errorMsg) {
        if (!fragment.isFinishing()) {
            fragment.onRequestFailed(statusCode, errorMsg);
            fragment.listView.stopRefresh();
            notifyListener();
        }
        fragment.refreshTask = null;
    }

    @Override
    public void onRequestCancel() {
    	
    }
    
    @Override
    public void onCacheResult(Object recover) {
        fragment.handleCacheResult(recover);
    }

    @Override
    public void onRequestSuccess(final Object resultObject) {
        if (!fragment.isFinishing()) {
        	fragment.handleResult(resultObject);
            fragment.listView.stopRefresh();
            notifyListener();
        }
        fragment.refreshTask = null;
    }
}
