/*
 * Opens the recommended-apps screen with the list already held by the settings screen.
 */
package com.valrabex.bt.activity.setting;

import android.view.View;

class RecAppClickListener implements View.OnClickListener {
    final SettingAct settingAct;

    RecAppClickListener(SettingAct settingAct) {
        this.settingAct = settingAct;
    }

    @Override
    public void onClick(View v) {
        RecAppAct.start(settingAct, settingAct.recommends);
    }
}
