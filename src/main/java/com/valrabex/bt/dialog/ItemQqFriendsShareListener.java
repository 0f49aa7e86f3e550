/*
 * Turns the QQ friend-share result into handler messages, 3 on completion and 4 on error, which
 * ItemShareHandler turns into toasts and reporting; a cancel sends nothing.
 */
package com.valrabex.bt.dialog;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

class ItemQqFriendsShareListener
    implements IUiListener
{

    final ItemShareDialog owner;

    ItemQqFriendsShareListener(ItemShareDialog sharedialog2)
    {
        owner = sharedialog2;
    }

    public void onCancel()
    {
    }

    public void onComplete(Object obj)
    {
        owner.handler.sendEmptyMessage(3);
    }

    public void onError(UiError uierror)
    {
        owner.handler.sendEmptyMessage(4);
    }
}
