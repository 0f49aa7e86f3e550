/*
 * Click handler that opens the registration screen from the login screen, passing the login
 * activity and 1.
 */
package com.valrabex.bt.activity.setting;

import android.view.View;

/**
 * 注册
 */
class LoginToRegisterListener implements View.OnClickListener {

    final LoginAct loginAct;

    LoginToRegisterListener(LoginAct loginAct) {
        this.loginAct = loginAct;
    }

    @Override
    public void onClick(View v) {
        RegisterAct.start(loginAct, 1);
    }
}
