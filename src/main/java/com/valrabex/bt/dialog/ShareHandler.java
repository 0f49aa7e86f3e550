/*
 * Handles ShareDialog's QQ results on the Looper of the thread that built the dialog.
 * QqFriendsListener posts messages here. A success is reported under qq_friends or qq_space
 * according to qqFriendsMode when the message is handled, and other codes are ignored.
 */
package com.valrabex.bt.dialog;

import android.os.Handler;
import android.os.Message;

import com.rentalor.util.ToastUtil;
import com.valrabex.bt.StringIds;

class ShareHandler extends Handler {
    final ShareDialog owner;

    ShareHandler(ShareDialog owner) {
        this.owner = owner;
    }

    // 3: QQ share succeeded, 4: QQ share failed
    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            case 3:
                ToastUtil.show(StringIds.shareSuccess);
                if (owner.qqFriendsMode) {
                    owner.reportShare("qq_friends");
                }
                else {
                    owner.reportShare("qq_space");
                }
                break;

            case 4:
                ToastUtil.show(StringIds.shareFailed);
                break;
        }
    }
}
