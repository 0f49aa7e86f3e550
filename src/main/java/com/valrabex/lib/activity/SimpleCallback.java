/*
 * Listener for the network request chained by startRequest after a cache pass. dataShown records
 * whether cached content is already displayed and is passed to onLoadStart, handleSuccess and
 * handleFailureRetry so they can leave it alone. Results are validated with isResultOk, and
 * owner.task is cleared after either outcome.
 */
package com.valrabex.lib.activity;

import com.valrabex.lib.http.HttpCallback;
import com.valrabex.lib.result.ApiResult;

/**
 * 联网请求的回调: 开始时通知onLoadStart, 结果交给handleSuccess/handleFailureRetry处理
 */
final class SimpleCallback extends HttpCallback {

	private boolean dataShown;
	final JzydHttpFrameFragment owner;
	
	public SimpleCallback(JzydHttpFrameFragment owner,Class clazz, boolean dataShown) {
		super(clazz);
		this.owner = owner;
		this.dataShown = dataShown;
	}

	@Override
	public void onTaskPre() {
		if (!owner.isFinishing()) {
			owner.onLoadStart(dataShown);
		}
	}

	@Override
	public void onTaskFailed(int errCode, String strMsg) {
		if (!owner.isFinishing()) {
			owner.handleFailureRetry(errCode, strMsg, dataShown);
		}
		owner.task = null;
	}

	@Override
	public boolean isValid(ApiResult t) {
		// A finishing fragment makes every result invalid, so nothing is delivered to it.
		if (owner.isFinishing()) {
			return false;
		}
		return owner.isResultOk(t);
	}

	public boolean isValid(Object obj) {
		return isValid((ApiResult) obj);
	}

	@Override
	public void onProgress(Object result) {
		owner.onDataLoaded(result);
	}

	@Override
	public void onTaskResult(Object result) {
		if (!owner.isFinishing()) {
			owner.handleSuccess(result, dataShown);
		}
		owner.task = null;
	}

}
