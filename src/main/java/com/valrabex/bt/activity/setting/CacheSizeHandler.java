/*
 * Shows the cache size on the settings screen when message 1 arrives from the refresh thread;
 * every other message code is ignored.
 */
package com.valrabex.bt.activity.setting;

import android.os.Handler;
import android.os.Message;

class CacheSizeHandler extends Handler {
    final SettingAct settingAct;

    CacheSizeHandler(SettingAct settingAct) {
        // The no-argument Handler constructor binds to the looper of the thread that creates it,
        // so this must be built on the UI thread for setText to be allowed.
        super();
        this.settingAct = settingAct;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                // Converts bytes to megabytes with two decimals, for example 5242880 bytes gives
                // "5.00 M   ". The default locale may print a comma as the decimal mark.
                settingAct.cacheLabel.setText(
                        String.format("%.2f ", (((float) settingAct.cacheSize / 1024 / 1024))) + "M   ");
                break;
        }
    }
}
