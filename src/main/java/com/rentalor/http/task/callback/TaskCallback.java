package com.rentalor.http.task.callback;

public interface TaskCallback<RemoteData, Result>
{

	void onStart();

	/**
	 * 
	 * @param soFar
	 *            completed so far
	 */
	void onProgress(int soFar);

	void onFinish();

	/**
	 * 根据接口返回的结果对象
	 * @param result
	 */
	void onSuccess(Result result);

	/**
	 * 数据处理, 属于任务线程, 不一定在主线程
	 * 
	 * @param data
	 */
	Result process(RemoteData data);
}
