/*
 * Callback with Object as its data type; isResponseOk parses a response with it and reads only the
 * success flag.
 */
package com.valrabex.bt.weibosync;

import com.valrabex.lib.http.HttpCallback;

class ObjectResponseHandler extends HttpCallback<Object>
{

	ObjectResponseHandler(WeiboFriendSync weiboFriendSync, Class clazz)
	{
		super(clazz);
	}

	@Override
	public void onTaskFailed(int statusCode, String message)
	{
	}

	@Override
	public void onTaskResult(Object data)
	{
	}

}
