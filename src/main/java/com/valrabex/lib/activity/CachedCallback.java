/*
 * Listener for the cache pass started by loadWithCache. Its outcome goes to the owner's
 * handleCachedSuccess or handleFailure. When useCache is set and shouldShowCache returns false, it
 * chains a network request through startRequest, passing whether data is already on screen.
 * Otherwise it ends the load through onCacheMiss or by clearing owner.task, which lets
 * isTaskRunning allow a new load.
 */
package com.valrabex.lib.activity;

import com.rentalor.http.request.Request;
import com.valrabex.lib.http.HttpCallback;

/**
 * 先读缓存的回调, 缓存处理完后按需再发起联网请求
 */
final class CachedCallback extends HttpCallback {

	/**
	 * The callback writes the owner's package-private task field directly.
	 */
	final JzydHttpFrameFragment owner;
	
	CachedCallback(JzydHttpFrameFragment owner, Request request, Class cls,
			boolean useCache) {
		super(cls);
		this.owner = owner;
		this.request = request;
		this.useCache = useCache;
	}

	private Request request;
	private boolean useCache;

	@Override
	public void onTaskPre() {
		if (!owner.isFinishing()) {
			owner.refreshAll();
		}
	}

	@Override
	public void onTaskFailed(int errCode, String strMsg) {
		if (owner.isFinishing()) {
			owner.task = null;
		} else {
			owner.handleFailure(errCode, strMsg, useCache);
			if (!useCache) {
				owner.task = null;
			} else if (owner.shouldShowCache(false)) {
				owner.onCacheMiss(false);
				owner.task = null;
			} else {
				// After a failed cache pass, nothing is shown, so the network request starts with
				// dataShown=false.
				owner.startRequest(request, responseClass, false);
			}
		}
	}

	@Override
	public void onProgress(Object t) {
		owner.onDataLoaded(t);
	}

	@Override
	public void onTaskResult(Object result) {
		if (owner.isFinishing()) {
			owner.task = null;
		} else {
			// shown is true only when the cached data passed invalidateContent and the content was
			// displayed.
			boolean shown = owner.handleCachedSuccess(result, useCache);
			if (useCache) {
				if (owner.shouldShowCache(shown)) {
					owner.onCacheMiss(shown);
					owner.task = null;
				} else {
					owner.startRequest(request, responseClass, shown);
				}
			} else {
				owner.task = null;
			}
		}
	}
}
