/*
 * Message handler for the activity's loading dialog. Message 1 dismisses a showing dialog, clears
 * loadPending and schedules message 2 after delayMillis. Message 2 sets loadPending back to true,
 * and any other message is ignored.
 */
package com.valrabex.bt.activity.topic;

import android.os.Handler;
import android.os.Message;

class LoadingHandler extends Handler {

    final TopicInfoAct activity;


    LoadingHandler(TopicInfoAct activity) {
        this.activity = activity;
    }


    @Override
    public void handleMessage(Message msg) {
        int type = msg.what;
        try {
            switch (type) {
                case 1:
                    // Drops any still-queued copies of message 1, so one dismissal pass covers
                    // them all.
                    activity.handler.removeMessages(1);
                    if (activity.loadingDialog != null && activity.loadingDialog.isShowing()) {
                        activity.loadPending = false;
                        activity.loadingDialog.dismiss();
                        // 延时后重置为可进入状态
                        activity.handler.sendEmptyMessageDelayed(2, activity.delayMillis);
                    }
                    break;

                // 重置加载状态
                case 2:
                    activity.loadPending = true;
                    break;
            }
        } catch (Exception e) {
        }
    }
}
