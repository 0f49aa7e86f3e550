/*
 * Handles the reply to a request for a password reset code. A failure shows the server's error
 * message as a toast. A result starts the countdown on the send-code button.
 */
package com.valrabex.bt.activity.setting;

import com.rentalor.util.ToastUtil;
import com.valrabex.lib.http.HttpCallback;

class ForgetCallback extends HttpCallback {
    final ForgetAct forgetAct;

    ForgetCallback(ForgetAct forgetAct, Class<?> clazz) {
        super(clazz);
        this.forgetAct = forgetAct;
    }

    @Override
    public void onTaskFailed(int errorNo, String errorMsg) {
        ToastUtil.show(errorMsg);
    }

    /**
     * The returned string is not used. Any exception from starting the countdown is swallowed, so
     * the button may stay idle without any message.
     */
    public void onForgetSuccess(String bean) {
        try {
            forgetAct.sendCodeButton.start();
        } catch (Exception e) {
            // ignored
        }
    }

    @Override
    public void onTaskResult(Object data) {
        onForgetSuccess((String) data);
    }
}
