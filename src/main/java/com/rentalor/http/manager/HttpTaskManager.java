package com.rentalor.http.manager;

import com.rentalor.http.request.Request;
import com.rentalor.http.task.HttpTask;
import com.valrabex.lib.http.HttpCallback;

import java.util.HashMap;
import java.util.Map;

/**
 * @Class : HttpTaskManager
 * @Description : 按id管理一组http任务, 同一id同时只执行一个任务
 */
public class HttpTaskManager
{

	private final Map<Integer, HttpTask> tasks = new HashMap<Integer, HttpTask>();

	/**
	 * 执行请求, 同id的任务正在执行时返回false
	 */
	public boolean execute(int taskId, Request request, boolean useCache, HttpCallback<?> callback)
	{
		if (isRunning(taskId))
		{
			return false;
		}
		HttpTask task = new HttpTask(request);
		task.setUseCache(useCache);
		task.setListener(callback);
		tasks.put(taskId, task);
		return task.execute();
	}

	public boolean isRunning(int taskId)
	{
		HttpTask task = tasks.get(taskId);
		return task != null && task.isRunning();
	}

	public void cancel(int taskId)
	{
		HttpTask task = tasks.remove(taskId);
		if (task != null)
		{
			task.cancel();
		}
	}

	public void cancelAll()
	{
		for (HttpTask task : tasks.values())
		{
			task.cancel();
		}
		tasks.clear();
	}
}
