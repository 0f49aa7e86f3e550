/*
 * Click handler that opens the settings screen from the fragment's activity and then records the
 * clickSetting tracking event.
 */
package com.valrabex.bt.activity.main;

import android.view.View;

import com.valrabex.bt.activity.setting.SettingAct;

final class SettingClickListener implements View.OnClickListener {
    final PersonalFra fragment;


    SettingClickListener(PersonalFra fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        SettingAct.start(fragment.getActivity());
        fragment.trackEvent("clickSetting");
    }
}
