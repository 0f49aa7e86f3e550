/*
 * Makes a back button behave the same as the system back key on the settings screen.
 */
package com.valrabex.bt.activity.setting;

import android.view.View;

class BackClickListener implements View.OnClickListener {
    final SettingAct settingAct;

    BackClickListener(SettingAct settingAct) {
        this.settingAct = settingAct;
    }

    @Override
    public void onClick(View v) {
        settingAct.onBackPressed();
    }
}
