/*
 * Base fragment that runs one HttpTask at a time and drives empty, loading, content and error
 * views through abstract show/hide hooks. reload and loadFresh go through requestData with a
 * ReloadCallback that routes to onData and onError. loadWithCache goes through requestDataCached
 * with a CachedCallback, which may chain startRequest and a SimpleCallback into handleSuccess and
 * handleFailureRetry. Those callbacks null the shared task field when done. Subclasses supply
 * buildRequest and invalidateContent, which returns true when the data has content to show.
 */
package com.valrabex.lib.activity;

import com.rentalor.http.request.Request;
import com.rentalor.http.task.HttpTask;
import com.valrabex.lib.result.RequestSpec;
import com.valrabex.lib.result.ApiResult;

/**
 * 带联网加载的fragment基类, 子类实现各状态(空值、加载、内容、错误)布局的显示
 * 
 * 此类方便是对方便布局的开发、数据的显示封装
 */
public abstract class JzydHttpFrameFragment<T> extends JzydFragment {

	/**
	 * requestData sets this to its reset flag, and the other two starters set it true; no shown
	 * code clears it when a load ends.
	 */
	private boolean loading;
	/**
	 * Package-private so the callbacks can null it; a non-null running task blocks requestData and
	 * requestDataCached.
	 */
	HttpTask task;

	/**
	 * 颠覆onData, 使子类可以自定义重载,
	 * 
	 * @param data
	 */
	public void onData(T data) {
		showLoading();
		if (invalidateContent(data)) {
			showContent();
		} else {
			showError();
		}
	}

	/**
	 * 请求过程中的数据hook, 默认不处理
	 * 
	 * @param data
	 */
	public void onDataLoaded(T data) {
	}

	/**
	 * 颠覆onError, 使子类可以自定义重载,
	 * 
	 * @param code
	 * @param message
	 */
	public void onError(int code, String message) {
		showLoading();
		onRequestFailed(code, message);
	}

	/**
	 * 供子类override, 处理网络错误
	 * 
	 * @param errorCode
	 * @param strMsg
	 * @param dataShown
	 *                对于先缓存读, 如果, 读缓存失败, 再发起联网, 处理网络错误比较方便, 子类可以调用这个参数判断, 需不需要显示
	 *                waiting
	 */
	protected void handleFailureRetry(int errorCode, String strMsg,
			boolean dataShown) {
		// dataShown true means cached content is already on screen, so a network failure leaves
		// the view unchanged.
		if (!dataShown) {
			showLoading();
			onRequestFailed(errorCode, strMsg);
		}
	}

	/**
	 * Replaces task without checking isTaskRunning; CachedCallback calls this only after its cache
	 * pass has ended.
	 */
	void startRequest(Request req, Class<?> cls, boolean dataShown) {
		loading = true;
		task = new HttpTask(req);
		task.setListener(new SimpleCallback(this, cls, dataShown));
		task.execute();
	}

	/**
	 * 缓存处理结束且不再联网时调用
	 * 
	 * @param dataShown
	 *                为true时说明已经显示过data
	 */
	protected void onCacheMiss(boolean dataShown) {
		if (!dataShown) {
			showLoading();
			showContent();
		}
	}

	/**
	 * 本handle只在cache打开的情况才会触发
	 * 
	 * @param data
	 * @param dataShown
	 *                如果失败(前提是没有data可显示), 此方法就会尝试上报failed state.
	 *                dodefault避免多次上报failed
	 */
	protected boolean handleCachedSuccess(T data, boolean dataShown) {
		// Returns true only when the data has content. With no content and dataShown=true, the
		// views are left as they are.
		boolean shown = false;
		if (invalidateContent(data)) {
			showLoading();
			showContent();
			shown = true;
		} else if (!dataShown) {
			showLoading();
			showError();
		}
		return shown;
	}

	protected abstract void onRequestFailed(int errCode, String errMsg);

	/**
	 * 是否已发起过加载
	 */
	public boolean isLoading() {
		return loading;
	}

	/**
	 * 判断请求结果是否成功
	 */
	public boolean isResultOk(ApiResult<T> t) {
		return t != null && t.isSuccess();
	}

	/**
	 * 加载数据, 结果使用默认规则校验
	 */
	public boolean reload(Object... objs) {
		return requestData(false, objs);
	}

	/**
	 * 加载数据, 结果使用isResultOk校验
	 */
	public boolean loadFresh(Object... objs) {
		return requestData(true, objs);
	}

	/**
	 * 对于有cache的数据, 先读取并显示cache, 再按需联网加载
	 */
	protected boolean loadWithCache(Object... objs) {
		return requestDataCached(true, objs);
	}

	protected void onLoadStart(boolean dataShown) {
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		cancelTask();
	}

	protected abstract void showEmpty();

	protected abstract void showLoading();

	protected abstract void showContent();

	protected abstract void hideEmpty();

	protected abstract void showError();

	protected abstract void hideLoading();

	protected abstract void hideContent();

	/**
	 * 供子类取消正在运行的Task
	 */
	protected void cancelTask() {
		// Only a running task is cancelled and cleared; a finished task reference stays in place.
		if (task != null && task.isRunning()) {
			task.cancel();
			task = null;
		}
	}

	/**
	 * 供子类判断是否有task在运行
	 */
	protected boolean isTaskRunning() {
		return task != null && task.isRunning();
	}

	/**
	 * Same sequence as resetViews: hide all three views, then show the empty one.
	 */
	public void refreshAll() {
		hideEmpty();
		hideContent();
		hideLoading();
		showEmpty();
	}

	/**
	 * Ends with the empty, content and loading views all hidden; showError is not called here.
	 */
	protected void showErrorState() {
		showLoading();
		hideEmpty();
		hideContent();
		hideLoading();
	}

	protected void resetViews() {
		hideEmpty();
		hideContent();
		hideLoading();
		showEmpty();
	}

	/**
	 * 缓存处理后返回true则不再联网, 默认返回false
	 */
	protected boolean shouldShowCache(boolean dataShown) {
		return false;
	}

	protected void handleFailure(int errCode, String strMsg, boolean dataShown) {
		if (!dataShown) {
			showLoading();
			showError();
		}
	}

	/**
	 * 联网请求成功的处理
	 * 
	 * @param data
	 * @param dataShown
	 *                为true时说明已经显示过缓存的data
	 */
	protected void handleSuccess(T data, boolean dataShown) {
		// With cached data on screen, fresh data that has content changes nothing; fresh data
		// without content hides empty and shows the error view.
		if (dataShown) {
			if (!invalidateContent(data)) {
				hideEmpty();
				showError();
			}
		} else {
			showLoading();
			if (invalidateContent(data)) {
				showContent();
			} else {
				showError();
			}
		}
	}
	
	private boolean requestData(boolean reset, Object... objs) {
		// Returns false and starts nothing while the fragment is finishing or a load is running.
		if (isFinishing() || isTaskRunning()) {
			return false;
		}

		RequestSpec spec = buildRequest(objs);

		// loadFresh passes true and reload passes false, and ReloadCallback also uses this flag to
		// pick its validity check.
		loading = reset;

		// A null spec still runs a task, with a null request and a null response class.
		if (spec == null) {
			task = new HttpTask(null);
			task.setListener(new ReloadCallback(this, null, reset));
		} else {
			task = new HttpTask(spec.request);
			task.setListener(new ReloadCallback(this, spec.responseClass, reset));
		}

		task.execute();

		return true;
	}

	/**
	 * 用数据判断是否有内容可显示
	 * 
	 * @param data
	 */
	protected abstract boolean invalidateContent(T data);

	protected abstract RequestSpec buildRequest(Object... objs);

	private boolean requestDataCached(boolean cache, Object... objs) {
		if (isFinishing() || isTaskRunning()) {
			return false;
		}

		RequestSpec spec = buildRequest(objs);

		loading = true;

		if (spec == null) {
			task = new HttpTask(null);
			// Uses the (owner, request, responseClass, useCache) order, so a null spec leaves the
			// chained request and class null as well.
			task.setListener(new CachedCallback(this, null, null, cache));
		} else {
			task = new HttpTask(spec.request);
			task.setListener(new CachedCallback(this, spec.request, spec.responseClass, cache));
		}

		// Caching is enabled on the task regardless of the cache argument, which only decides
		// whether CachedCallback may chain a network request.
		task.setUseCache(true);

		task.execute();

		return true;
	}

}
