package com.valrabex.bt.e.weibosync;

import com.valrabex.bt.bean.community.invite.InviteFriend;
import com.valrabex.lib.http.ResponseHandler;

import java.util.List;

class FriendListHandler extends ResponseHandler
{

	FriendListHandler(WeiboFriendSync weiboFriendSync, Class clazz)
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
		this.onFriendsLoaded((List<InviteFriend>) data);
	}

	public void onFriendsLoaded(List<InviteFriend> bantangFriendsVo)
	{

	}
}
