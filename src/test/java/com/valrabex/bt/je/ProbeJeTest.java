package com.valrabex.bt.je;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.valrabex.bt.AppTest;
import com.valrabex.bt.BtApp;
import com.valrabex.bt.ViewIds;
import com.valrabex.bt.activity.setting.LoginAct;
import com.valrabex.bt.activity.personal.*;
import com.valrabex.bt.activity.community.invite.*;

import org.junit.Test;
import org.robolectric.Robolectric;

public class ProbeJeTest extends AppTest {
    void login() {
        LoginAct a = Robolectric.buildActivity(LoginAct.class).setup().get();
        ((EditText) a.findViewById(ViewIds.phoneInput)).setText("13800000001");
        ((EditText) a.findViewById(ViewIds.passwordInput)).setText("123456");
        a.findViewById(ViewIds.loginButton).performClick();
        waitFor(() -> a.isFinishing());
    }
    void probe(Class<? extends Activity> c) {
        try {
            Activity a = Robolectric.buildActivity(c, new Intent()).setup().get();
            try { waitFor(() -> false); } catch (AssertionError e) {}
            System.out.println("PROBE OK " + c.getSimpleName() + ":\n" + texts(a));
        } catch (Throwable t) {
            System.out.println("PROBE FAIL " + c.getSimpleName());
            t.printStackTrace(System.out);
        }
    }
    @Test public void probeAll() {
        login();
        System.out.println("PROBE user " + BtApp.getAppSettings().getUser());
        probe(EditInfoAct.class);
        probe(InterestCategoryAct.class);
        probe(InviteFriendsMainAct.class);
        probe(InviteFriendsRelationPhoneContactAct.class);
        probe(InviteFriendsRelationWeiboSinaAct.class);
        probe(WishEditAct.class);
        probe(UserOrderListAct.class);
        probe(MessageListAct.class);
        probe(SignInAct.class);
        probe(OtherPersonalAct.class);
    }
}
