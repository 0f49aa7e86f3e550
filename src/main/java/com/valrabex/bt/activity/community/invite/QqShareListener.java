package com.valrabex.bt.activity.community.invite;

import com.rentalor.utils.ToastUtils;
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
		ToastUtils.show(StringIds.shareSuccess);
	}

	@Override
	public void onError(UiError e) {
		ToastUtils.show(StringIds.shareFailed);
	}

}
