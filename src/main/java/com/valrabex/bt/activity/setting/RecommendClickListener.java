/*
 * Opens a recommended app's link. An empty link does nothing. A link ending in ".apk" is handed to
 * the system as a view intent. Any other link opens in the in-app browser, titled with the app
 * name.
 */
package com.valrabex.bt.activity.setting;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.rentalor.util.StringUtils;
import com.valrabex.bt.activity.web.BrowserActivity;
import com.valrabex.bt.bean.setting.Recommend;

class RecommendClickListener implements View.OnClickListener {
    final SettingAct settingAct;
    final Recommend recommend;

    RecommendClickListener(SettingAct settingAct, Recommend recommend) {
        this.settingAct = settingAct;
        this.recommend = recommend;
    }

    @Override
    public void onClick(View v) {
        if (!StringUtils.isEmpty(recommend.getLink())) {
            // The check is case-sensitive, so "x.APK" goes to the in-app browser instead.
            if (recommend.getLink().endsWith(".apk")) {
                Intent it = new Intent(Intent.ACTION_VIEW,
                        Uri.parse(recommend.getLink()));
                // No check is made for an activity able to handle the intent before it starts.
                settingAct.startActivity(it);
            } else {
                BrowserActivity.startActivity(settingAct, recommend.getLink(),
                        recommend.getAppname());
            }
        }
    }
}
