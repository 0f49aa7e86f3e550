/*
 * HTTP callback for the registration screen. On failure it shows the server's message as a toast.
 * On a result it restarts the screen's send-code button.
 */
package com.valrabex.bt.activity.setting;

import com.rentalor.util.ToastUtil;

class RegisterFollowupCallback extends com.valrabex.lib.http.HttpCallback {

    final RegisterAct registerAct;

    RegisterFollowupCallback(RegisterAct registerAct, Class cls) {
        super(cls);
        this.registerAct = registerAct;
    }

    @Override
    public void onTaskFailed(int statusCode, String responseMsg) {
        ToastUtil.show(responseMsg);
    }

    public void refreshAfterRegister(String data){
        try{
            // Any exception thrown while restarting the button is caught and ignored.
            registerAct.sendCodeButton.start();
        }catch (Exception e){
        }
    }

    @Override
    public void onTaskResult(Object o) {
        // This cast runs outside the try block, so a result that is not a String throws here.
        refreshAfterRegister((String)o);
    }
}
