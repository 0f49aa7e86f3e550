/*
 * Qzone share listener for ShareChannelDialog that keeps the tagged link it was built with.
 * Completion shows a success toast and reports a qq_space share, an error shows a failure toast,
 * and a cancel is ignored.
 */
package com.valrabex.bt.dialog;

import com.rentalor.util.ToastUtil;
import com.valrabex.bt.StringIds;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

class QqZoneShareListener implements IUiListener {
    final String shareUrl;
    final ShareChannelDialog owner;

    QqZoneShareListener(ShareChannelDialog dialog, String shareUrl) {
        owner = dialog;
        this.shareUrl = shareUrl;
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onComplete(Object response) {
        ToastUtil.show(StringIds.shareSuccess);
        owner.reportShare("qq_space", shareUrl);
    }

    @Override
    public void onError(UiError error) {
        ToastUtil.show(StringIds.shareFailed);
    }
}
