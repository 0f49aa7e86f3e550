package com.valrabex.bt.e.weibosync;

import com.valrabex.lib.http.ResponseHandler;

class ObjectResponseHandler extends ResponseHandler<Object>
{

	ObjectResponseHandler(WeiboFriendSync weiboFriendSync, Class clazz)
	{
		super(clazz);
	}

	@Override
	public void onFailure(int statusCode, String message)
	{
	}

	@Override
	public void onSuccess(Object data)
	{
	}

}
