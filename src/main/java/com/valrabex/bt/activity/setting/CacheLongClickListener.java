/*
 * On a long press of the cache row, shows the app key from BtApp as a toast. Returning true marks
 * the long press as handled.
 */
package com.valrabex.bt.activity.setting;

import android.view.View;

import com.valrabex.bt.BtApp;

class CacheLongClickListener implements View.OnLongClickListener {
    final SettingAct settingAct;

    CacheLongClickListener(SettingAct settingAct) {
        this.settingAct = settingAct;
    }

    @Override
    public boolean onLongClick(View v) {
        settingAct.showToast(BtApp.getBantangKey());
        return true;
    }
}
