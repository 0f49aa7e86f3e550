/*
 * Turns the QQ callbacks' messages into feedback on the handler's thread. Message 3 shows a
 * success toast and reports the share as qq_friends or qq_space according to owner.qqFriendsMode;
 * message 4 shows a failure toast; other codes are ignored.
 */
package com.valrabex.bt.dialog;

import android.os.Handler;
import android.os.Message;

import com.rentalor.util.ToastUtil;
import com.valrabex.bt.StringIds;

class ItemShareHandler extends Handler
{
    final ItemShareDialog owner;
    
    ItemShareHandler(ItemShareDialog sharedialog2)
    {
        owner = sharedialog2;
    }

    public void handleMessage(Message message)
    {
        switch (message.what)
        {
        case 3: 
            ToastUtil.show(StringIds.shareSuccess);
            if(owner.qqFriendsMode)
            	owner.reportShare("qq_friends");
            else
            	owner.reportShare("qq_space");
            break;
        case 4: 
            ToastUtil.show(StringIds.shareFailed);
            break;
        }
    }
}
