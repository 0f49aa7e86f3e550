/*
 * Listener for reload and loadFresh. Before the task runs it resets the views, then sends results
 * to onData and failures to onError unless the fragment is finishing. It clears owner.task on both
 * paths so a new load can start.
 */
package com.valrabex.lib.activity;

import com.valrabex.lib.http.HttpCallback;
import com.valrabex.lib.result.ApiResult;

/**
 * 完整加载流程的回调: 开始时重置视图, 结果交给onData/onError处理
 */
final class ReloadCallback extends HttpCallback {

	private boolean useResultOk;
	final JzydHttpFrameFragment owner;
	
	public ReloadCallback(JzydHttpFrameFragment owner,Class clazz, boolean useResultOk) {
		super(clazz);
		this.owner = owner;
		this.useResultOk = useResultOk;
	}

	@Override
	public void onTaskPre() {
		if (!owner.isFinishing()) {
			owner.resetViews();
		}
	}


	@Override
	public void onTaskFailed(int errCode, String strMsg) {
		if (!owner.isFinishing()) {
			owner.onError(errCode, strMsg);
		}
		owner.task = null;
	}

	@Override
	public boolean isValid(ApiResult t) {
		if (owner.isFinishing()) {
			return false;
		}
		// With useResultOk (loadFresh), a result counts as valid only when it is non-null with a
		// state equal to STATUS_OK; otherwise HttpCallback's default check applies.
		return useResultOk ? owner.isResultOk(t) : super.isValid(t);
	}

	public boolean isValid(Object obj) {
		// Any object that is not an ApiResult throws ClassCastException here.
		return isValid((ApiResult) obj);
	}

	@Override
	public void onProgress(Object result) {
		owner.onDataLoaded(result);
	}

	@Override
	public void onTaskResult(Object result) {
		if (!owner.isFinishing()) {
			owner.onData(result);
		}
		owner.task = null;
	}

}
