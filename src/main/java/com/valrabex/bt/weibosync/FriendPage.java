/*
 * Holds one page of Weibo friends and the cursor for the next page.
 */
package com.valrabex.bt.weibosync;

import java.util.List;

/**
 * 分页查找微博好友使用的辅助类
 */
class FriendPage
{
	int nextCursor;
	List<WeiboUser> users;

	FriendPage(WeiboFriendSync weiboFriendSync)
	{
		nextCursor = 0;
	}
}
