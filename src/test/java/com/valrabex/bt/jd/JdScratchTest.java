package com.valrabex.bt.jd;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.valrabex.bt.AppTest;
import com.valrabex.bt.BtApp;
import com.valrabex.bt.ViewIds;
import com.valrabex.bt.activity.setting.LoginAct;
import com.valrabex.bt.activity.community.*;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class JdScratchTest extends AppTest {

    void login() {
        LoginAct a = Robolectric.buildActivity(LoginAct.class).setup().get();
        ((EditText) a.findViewById(ViewIds.phoneInput)).setText("13800000001");
        ((EditText) a.findViewById(ViewIds.passwordInput)).setText("123456");
        a.findViewById(ViewIds.loginButton).performClick();
        waitFor(() -> a.isFinishing());
    }

    void tryStart(Class<? extends Activity> c, Intent i) {
        try {
            i.setClass(org.robolectric.RuntimeEnvironment.getApplication(), c);
            ActivityController<? extends Activity> ac = Robolectric.buildActivity(c, i).setup();
            try { waitFor(() -> false); } catch (AssertionError e) { }
            System.out.println("JD OK " + c.getSimpleName() + "\n" + texts(ac.get()));
        } catch (Throwable t) {
            System.out.println("JD FAIL " + c.getSimpleName());
            t.printStackTrace(System.out);
        }
    }

    @Test
    public void scratch() {
        try { login(); System.out.println("JD login ok " + BtApp.getAppSettings().getUser()); } catch (Throwable t) { System.out.println("JD login FAIL"); t.printStackTrace(System.out); }
        tryStart(GroupDetailAct.class, new Intent().putExtra("groupId", "301"));
        com.valrabex.bt.bean.community.post.PostInfo p = new com.valrabex.bt.bean.community.post.PostInfo();
        p.setId("5001");
        tryStart(PostInfoAct.class, new Intent().putExtra("Choice", p));
        tryStart(FollowAndFansListAct.class, new Intent().putExtra("userId", "101").putExtra("follow", 1).putExtra("fans", 2));
    }
}
