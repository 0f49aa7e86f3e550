/*
 * Loads recommendation data for the settings screen. On success the app-download list from
 * Recommends is written to settingAct.recommends, and refreshRecommends is called after that, so
 * it sees the new value.
 */
package com.valrabex.bt.activity.setting;

import com.valrabex.bt.bean.setting.Recommends;
import com.valrabex.lib.http.HttpCallback;
import com.valrabex.lib.result.ApiResult;

class RecommendsCallback extends HttpCallback {
    final SettingAct settingAct;

    RecommendsCallback(SettingAct settingAct, Class<?> clazz) {
        super(clazz);
        this.settingAct = settingAct;
    }

    /**
     * Failures are ignored, so the screen keeps whatever recommends value it already had.
     */
    @Override
    public void onTaskFailed(int errorNo, String errorMsg) {
    }

    public void onRecommendsLoaded(Recommends bean) {
        settingAct.recommends = bean.getAppdown();
        settingAct.refreshRecommends();
    }

    @Override
    public void onTaskResponse(ApiResult taskInfo) {
        super.onTaskResponse(taskInfo);
    }

    @Override
    public void onTaskResult(Object data) {
        onRecommendsLoaded((Recommends) data);
    }
}
