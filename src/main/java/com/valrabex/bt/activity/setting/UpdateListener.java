/*
 * Shows the result of a manual update check from the settings screen. An available update opens
 * the SDK's update dialog, and "no update" shows a toast; every other status does nothing.
 */
package com.valrabex.bt.activity.setting;

import com.rentalor.util.ToastUtil;
import com.valrabex.bt.StringIds;
import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UmengUpdateListener;
import com.umeng.update.UpdateResponse;
import com.umeng.update.UpdateStatus;

class UpdateListener implements UmengUpdateListener {
    final SettingAct settingAct;

    UpdateListener(SettingAct settingAct) {
        this.settingAct = settingAct;
    }

    @Override
    public void onUpdateReturned(int updateStatus,
                                 UpdateResponse updateInfo) {
        // A result arriving after the screen started closing is dropped, so no dialog is attached
        // to a finishing activity.
        if(settingAct.isFinishing()) return;
        switch (updateStatus) {
            case UpdateStatus.Yes: // has update
                UmengUpdateAgent.showUpdateDialog(settingAct, updateInfo);
                break;
            case UpdateStatus.No: // has no update
                ToastUtil.show(settingAct.getResources().getString(StringIds.noNewVersion));
                break;
        }
    }
}
