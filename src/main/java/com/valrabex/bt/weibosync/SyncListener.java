package com.valrabex.bt.weibosync;

import com.valrabex.bt.bean.community.invite.InviteFriendPkg;

import java.util.List;

/**
 * 好友同步的回调(主线程)
 */
public interface SyncListener {

	/**
	 * Called directly from startTask on the caller's thread, before the worker starts.
	 */
	void onStart();

	void onSuccess(List<InviteFriendPkg> res);

	/**
	 * Reached on any exception or error from fetchData. It is not called after cancel.
	 */
	void onFailure();
}
