/*
 * Receives the Weibo share result for ShareChannelDialog. On success it shows a toast only when
 * the calling thread has a Looper, then reports the share with the link it was built with. On
 * failure it only shows a toast.
 */
package com.valrabex.bt.dialog;

import android.os.Looper;

import com.rentalor.util.ToastUtil;
import com.valrabex.bt.StringIds;
import com.valrabex.lib.zsns.callback.ShareResultCallback;

class ChannelWeiboShareCallback implements ShareResultCallback {
    final String shareUrl;
    final ShareChannelDialog owner;

    ChannelWeiboShareCallback(ShareChannelDialog dialog, String targetUrl) {
        owner = dialog;
        shareUrl = targetUrl;
    }

    @Override
    public void onSuccess() {
        if (Looper.myLooper() != null) {
            ToastUtil.show(StringIds.shareSuccess);
        }
        owner.reportShare("weibo", shareUrl);
    }

    @Override
    public void onError(int code) {
        ToastUtil.show(StringIds.shareFailed);
    }
}
