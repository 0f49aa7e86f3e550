/*
 * Clears the cache directory on a worker thread, showing progress text in the cache label before
 * it starts. When it ends, the label is reset and a toast is shown, unless the screen is closing.
 */
package com.valrabex.bt.activity.setting;

import android.os.AsyncTask;

import com.rentalor.util.FileUtil;
import com.rentalor.util.StorageUtils;
import com.rentalor.util.ToastUtil;

class ClearCacheTask extends AsyncTask<Void, Void, Void> {
    final SettingAct settingAct;

    ClearCacheTask(SettingAct settingAct) {
        this.settingAct = settingAct;
    }

    protected Void clearCache(Void... params) {
        try {
            // Any exception from the delete is swallowed, so the label still reads "0 M" even if
            // removal failed partway.
            FileUtil.deleteFile(StorageUtils.getCacheDir());
        } catch (Exception e) {
            // ignored
        }
        return null;
    }

    protected void onCacheCleared(Void result) {
        // Skips the UI updates once the activity is finishing, so views on a screen being torn
        // down are not touched.
        if (settingAct.isFinishing()) {
            return;
        }
        settingAct.cacheLabel.setText("0 M   ");
        ToastUtil.show("清理成功");
    }

    @Override
    protected Void doInBackground(Void... params) {
        return clearCache(params);
    }

    @Override
    protected void onPostExecute(Void ret) {
        onCacheCleared(ret);
    }

    @Override
    protected void onPreExecute() {
        settingAct.cacheLabel.setText("正在清理...   ");
    }
}
