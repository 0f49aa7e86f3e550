/*
 * QQ friends share listener for ShareChannelDialog. On completion it shows a success toast and
 * reports a qq_friends share for the link it was created with. On error it shows a failure toast,
 * and a cancel does nothing.
 */
package com.valrabex.bt.dialog;

import com.rentalor.util.ToastUtil;
import com.valrabex.bt.StringIds;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

class QqFriendsShareListener implements IUiListener {
    final String shareUrl;
    final ShareChannelDialog owner;

    QqFriendsShareListener(ShareChannelDialog dialog, String targetUrl) {
        owner = dialog;
        shareUrl = targetUrl;
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onComplete(Object response) {
        ToastUtil.show(StringIds.shareSuccess);
        owner.reportShare("qq_friends", shareUrl);
    }

    @Override
    public void onError(UiError error) {
        ToastUtil.show(StringIds.shareFailed);
    }
}
