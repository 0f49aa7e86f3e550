/*
 * Weibo result callback for ShareDialog. Success shows a toast and reports a weibo share through
 * the dialog, which sends nothing unless a report URL was set. Failure only shows a toast.
 */
package com.valrabex.bt.dialog;

import com.rentalor.util.ToastUtil;
import com.valrabex.bt.StringIds;
import com.valrabex.lib.zsns.callback.ShareResultCallback;

class WeiboShareCallback implements ShareResultCallback {
    final ShareDialog owner;

    WeiboShareCallback(ShareDialog dialog) {
        owner = dialog;
    }

    @Override
    public void onSuccess() {
        ToastUtil.show(StringIds.shareSuccess);
        owner.reportShare("weibo");
    }

    @Override
    public void onError(int code) {
        ToastUtil.show(StringIds.shareFailed);
    }
}
