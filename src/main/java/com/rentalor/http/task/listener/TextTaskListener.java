package com.rentalor.http.task.listener;

/**
 * @Class : TextTaskListener
 * @Description : 返回文本的任务回调, 默认把服务器返回的文本原样作为结果
 */
public abstract class TextTaskListener implements HttpTaskListener<String, Object>
{

	@Override
	public void onTaskPre()
	{
	}

	@Override
	public Object onTaskResponse(String data)
	{
		return data;
	}

	@Override
	public boolean shouldIgnoreResult(Object result)
	{
		return false;
	}

	@Override
	public void onTaskResult(Object result)
	{
	}

	@Override
	public void onTaskFailed(int failedCode)
	{
	}

	@Override
	public void onTaskAbort()
	{
	}
}
