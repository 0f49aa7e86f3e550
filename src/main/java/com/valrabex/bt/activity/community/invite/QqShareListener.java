/*
 * Reports the outcome of a QQ share through the Tencent IUiListener callbacks as a toast.
 * Completion and error each show their own string, and a cancel shows nothing.
 */
package com.valrabex.bt.activity.community.invite;

import com.rentalor.util.ToastUtil;
import com.valrabex.bt.StringIds;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

/**
 * Description :qq分享的回调
 */
class QqShareListener implements IUiListener {

	private final InviteFriendsHomeFra home;

	QqShareListener(InviteFriendsHomeFra home) {
		super();
		this.home = home;
	}

	@Override
	public void onCancel() {
	}

	@Override
	public void onComplete(Object response) {
		ToastUtil.show(StringIds.shareSuccess);
	}

	@Override
	public void onError(UiError e) {
		ToastUtil.show(StringIds.shareFailed);
	}

}
