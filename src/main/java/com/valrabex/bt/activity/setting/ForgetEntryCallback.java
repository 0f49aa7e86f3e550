/*
 * Handles the reply to ForgetEntryPassAct's request. On success the parsed User replaces the
 * stored app user, the loading dialog closes and the activity finishes with RESULT_OK. On failure
 * the error is toasted and result code 1 is set, but the activity stays open.
 */
package com.valrabex.bt.activity.setting;

import android.app.Activity;
import com.rentalor.util.ToastUtil;
import com.valrabex.BanTang.bean.User;
import com.valrabex.bt.BtApp;
import com.valrabex.lib.http.HttpCallback;

class ForgetEntryCallback extends HttpCallback {
    final ForgetEntryPassAct forgetEntryPassAct;

    ForgetEntryCallback(ForgetEntryPassAct forgetEntryPassAct, Class<?> clazz) {
        super(clazz);
        this.forgetEntryPassAct = forgetEntryPassAct;
    }

    @Override
    public void onTaskFailed(int errorNo, String errorMsg) {
        ToastUtil.show(errorMsg);
        forgetEntryPassAct.setResult(1);
        forgetEntryPassAct.dismissLoadingDialog();
    }

    public void onUserSaved(User bean) {
        BtApp.getAppSettings().setUser(bean);
        forgetEntryPassAct.dismissLoadingDialog();
        forgetEntryPassAct.setResult(Activity.RESULT_OK);
        forgetEntryPassAct.finish();
    }

    @Override
    public void onTaskResult(Object data) {
        // Throws ClassCastException if the delivered data is not a User.
        onUserSaved((User) data);
    }
}
