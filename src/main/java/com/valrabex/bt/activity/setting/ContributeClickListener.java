/*
 * Opens the contribution page in the in-app browser with a fixed title, then records an analytics
 * event named for the click.
 */
package com.valrabex.bt.activity.setting;

import android.view.View;

import com.valrabex.bt.activity.web.BrowserActivity;

class ContributeClickListener implements View.OnClickListener {
    final SettingAct settingAct;

    ContributeClickListener(SettingAct settingAct) {
        this.settingAct = settingAct;
    }

    @Override
    public void onClick(View v) {
        BrowserActivity.startActivity(settingAct,
                "http://m.shopapp.example/appview/tougao.html", "投稿");
        settingAct.onUmengEvent("click_TOUGAO");
    }
}
