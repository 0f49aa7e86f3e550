/*
 * HTTP callback created with InviteFriend as its class; WeiboFriendSync calls only its parse
 * method, to read the relation response as a list of friends.
 */
package com.valrabex.bt.weibosync;

import com.valrabex.bt.bean.community.invite.InviteFriend;
import com.valrabex.lib.http.HttpCallback;

import java.util.List;

class FriendListHandler extends HttpCallback
{

	FriendListHandler(WeiboFriendSync weiboFriendSync, Class clazz)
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
		// Casts the untyped payload to a friend list and hands it to onFriendsLoaded.
		this.onFriendsLoaded((List<InviteFriend>) data);
	}

	public void onFriendsLoaded(List<InviteFriend> bantangFriendsVo)
	{

	}
}
