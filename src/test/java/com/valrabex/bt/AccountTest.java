package com.valrabex.bt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.valrabex.bt.activity.setting.LoginAct;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class AccountTest extends AppTest {

    @Test
    public void loginWithPhoneAndPassword() {
        LoginAct act = Robolectric.buildActivity(LoginAct.class).setup().get();
        ((EditText) act.findViewById(ViewIds.phoneInput)).setText("13800000002");
        ((EditText) act.findViewById(ViewIds.passwordInput)).setText("123456");
        act.findViewById(ViewIds.loginButton).performClick();
        waitFor(act::isFinishing);
        assertEquals("102", BtApp.getAppSettings().getUser().getUser_id());
    }
}
