/*
 * Recomputes the cache size off the main thread, then posts message 1 so the handler can update
 * the cache label.
 */
package com.valrabex.bt.activity.setting;

class CacheRefreshThread extends Thread {
    final SettingAct settingAct;

    CacheRefreshThread(SettingAct settingAct) {
        this.settingAct = settingAct;
    }

    @Override
    public void run() {
        settingAct.updateCacheSize();
        settingAct.handler.sendEmptyMessage(1);
    }
}
