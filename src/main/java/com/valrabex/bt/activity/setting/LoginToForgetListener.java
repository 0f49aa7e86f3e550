/*
 * Click handler that opens the forgot-password screen from the login screen, passing request code
 * 1 so a result can come back.
 */
package com.valrabex.bt.activity.setting;

import android.view.View;

/**
 * 忘记密码
 */
class LoginToForgetListener implements View.OnClickListener {

    final LoginAct loginAct;

    LoginToForgetListener(LoginAct loginAct) {
        this.loginAct = loginAct;
    }

    @Override
    public void onClick(View v) {
        ForgetAct.startForResult(loginAct, 1);
    }
}
