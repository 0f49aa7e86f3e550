/*
 * Forwards the QQ profile reply to the login handler as message 1, with the raw reply in obj.
 * LoginHandler casts obj to JSONObject, so the reply must be one. Cancel and error only hide the
 * loading indicator.
 */
package com.valrabex.bt.activity.setting;

import android.os.Message;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

class QqUserInfoListener implements IUiListener {
    final QqLoginListener qqLoginListener;

    QqUserInfoListener(QqLoginListener qqLoginListener) {
        this.qqLoginListener = qqLoginListener;
    }

    @Override
    public void onCancel() {
        qqLoginListener.login.dismissLoading();

    }

    @Override
    public void onComplete(Object obj) {
        Message msg = new Message();
        msg.obj = obj;
        msg.what = 0;
        msg.what = 1;
        // The message goes through the handler, so the login request is built on the handler's
        // thread rather than in this callback.
        qqLoginListener.login.handler.sendMessage(msg);
    }

    @Override
    public void onError(UiError e) {
        qqLoginListener.login.dismissLoading();
    }
}
