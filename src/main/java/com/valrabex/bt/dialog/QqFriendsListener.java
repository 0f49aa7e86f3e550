/*
 * QQ SDK listener for ShareDialog that posts the result to the dialog's handler instead of acting
 * on it directly. A cancel posts nothing, so no toast or report follows.
 */
package com.valrabex.bt.dialog;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

class QqFriendsListener implements IUiListener {
    final ShareDialog owner;

    QqFriendsListener(ShareDialog dialog) {
        owner = dialog;
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onComplete(Object response) {
        // success message for ShareHandler
        owner.handler.sendEmptyMessage(3);
    }

    @Override
    public void onError(UiError error) {
        // failure message for ShareHandler
        owner.handler.sendEmptyMessage(4);
    }
}
