/*
 * A no-op string task: process casts the incoming data to String and passes it to parse, which
 * subclasses override to build a typed result.
 */
package com.rentalor.http.task.callback;

/**
 * @Class : SimpleStringTask
 * @Description : SimpleStringTask
 */
public class SimpleStringTask<T> implements StringTask
{

	@Override
	public void onStart()
	{
	}

	@Override
	public void onFinish()
	{
	}

	@Override
	public void onProgress(int soFar)
	{
	}

	@Override
	public boolean isValid(Object t)
	{
		return false;
	}

	@Override
	public void onSuccess(Object result)
	{
	}

	@Override
	public Object process(Object data)
	{
		// Non-String data throws ClassCastException before parse runs.
		return parse(((String) data));
	}

	public T parse(String data)
	{
		return null;
	}
}
