package com.valrabex.bt.personal;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.valrabex.bt.AppTest;
import com.valrabex.bt.ViewIds;
import com.valrabex.bt.activity.main.MainAct;
import com.valrabex.bt.activity.setting.LoginAct;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** Logged-in screens of the personal, profile and invite jobs. */
public abstract class PersonalAppTest extends AppTest {

    /** logs in through LoginAct as the stand-in's user with this phone (password 123456) */
    static void login(String phone) {
        // Logging in through the real screen stores the session the other screens read.
        LoginAct a = Robolectric.buildActivity(LoginAct.class).setup().get();
        ((EditText) a.findViewById(ViewIds.phoneInput)).setText(phone);
        ((EditText) a.findViewById(ViewIds.passwordInput)).setText("123456");
        a.findViewById(ViewIds.loginButton).performClick();
        // LoginAct finishes only after the login succeeds, so later steps run logged in.
        waitFor(a::isFinishing);
    }

    /** the personal tab of a new MainAct */
    static MainAct personalTab() {
        MainAct a = Robolectric.buildActivity(MainAct.class, new Intent()).setup().get();
        a.findViewById(ViewIds.tabPersonal).performClick();
        return a;
    }

    /** taps the header's cover and the edit menu's item: the screen it starts for a result */
    static ShadowActivity.IntentForResult editMenu(MainAct a, String item) {
        a.findViewById(ViewIds.ivCover).performClick();
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), item).performClick();
        // The started screen is only returned; the caller must answer it with a result.
        return shadowOf(a).getNextStartedActivityForResult();
    }

    /**
     * Depth-first search for the first TextView, including buttons, whose text equals this
     * exactly. Returns null when none matches, so click then throws.
     */
    static View find(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View v = find(((ViewGroup) root).getChildAt(i), text);
            if (v != null) {
                return v;
            }
        }
        return null;
    }

    static void click(Activity a, String text) {
        find(a.getWindow().getDecorView(), text).performClick();
    }

    /**
     * First row of the server list whose key equals the value, or null.
     */
    JSONObject row(String list, String key, String value) {
        return server.data(list).stream().filter(o -> value.equals(o.getString(key))).findFirst().orElse(null);
    }
}
