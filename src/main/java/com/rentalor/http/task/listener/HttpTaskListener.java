package com.rentalor.http.task.listener;

/**
 * @Class : HttpTaskListener
 * @Description : http任务回调; onTaskResponse和shouldIgnoreResult在任务线程执行, 其余在主线程
 */
public interface HttpTaskListener<RemoteData, Result>
{

	/**
	 * 任务开始前(调用execute的线程)
	 */
	void onTaskPre();

	/**
	 * 解析服务器返回的数据, 任务线程
	 */
	Result onTaskResponse(RemoteData data);

	/**
	 * 解析结果是否丢弃(不回调onTaskResult), 任务线程
	 */
	boolean shouldIgnoreResult(Result result);

	void onTaskResult(Result result);

	/**
	 * @param failedCode
	 *            HttpTask.FAILED_*
	 */
	void onTaskFailed(int failedCode);

	void onTaskAbort();
}
