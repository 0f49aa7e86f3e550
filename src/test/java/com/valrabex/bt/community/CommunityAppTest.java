package com.valrabex.bt.community;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.valrabex.bt.AppTest;
import com.valrabex.bt.BtApp;
import com.valrabex.bt.ViewIds;
import com.valrabex.bt.activity.setting.LoginAct;

import org.robolectric.Robolectric;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.Consumer;

/** Logs in through LoginAct and opens screens through their static start methods. */
abstract class CommunityAppTest extends AppTest {

    /**
     * Only the phone picks the account; every login here uses the same password.
     */
    void login(String phone) {
        LoginAct a = Robolectric.buildActivity(LoginAct.class).setup().get();
        ((EditText) a.findViewById(ViewIds.phoneInput)).setText(phone);
        ((EditText) a.findViewById(ViewIds.passwordInput)).setText("123456");
        a.findViewById(ViewIds.loginButton).performClick();
        // LoginAct finishes once the login has gone through, so waiting for that lets later steps
        // read the user's token from the settings.
        waitFor(a::isFinishing);
    }

    /** calls the screen's start method from a plain Activity and starts what it asked for */
    @SuppressWarnings("unchecked")
    <T extends Activity> T open(Consumer<Activity> starter) throws ClassNotFoundException {
        // The start methods need an Activity. Under Robolectric a plain host only records the
        // Intent, and nothing is built until buildActivity below.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        starter.accept(host);
        // This is null if the starter started nothing, and the next line then throws.
        Intent i = shadowOf(host).getNextStartedActivity();
        // The class comes from the Intent. Because of the unchecked cast, a wrong T fails only
        // where the caller assigns the result.
        Class<T> c = (Class<T>) Class.forName(i.getComponent().getClassName());
        return Robolectric.buildActivity(c, i).setup().get();
    }

    /** how many requests to path the server has had (it lives across tests) */
    long sent(String path) {
        // The count covers the whole run, so tests compare it with a count taken before the
        // action, not with zero. endsWith lets callers give the path without any prefix.
        return server.received().stream().filter(r -> r.getString("path").endsWith(path)).count();
    }

    /** the params of the last request to path */
    JSONObject last(String path) {
        return server.lastRequest(path).getJSONObject("params");
    }

    /** a request straight to the server as the logged-in user (test set-up and clean-up), its reply's data */
    JSONObject call(String path, String params) throws Exception {
        String token = BtApp.getAppSettings().getUser().getAccess_token();
        // params is appended raw, so callers must URL-encode any value with reserved characters.
        HttpURLConnection c = (HttpURLConnection) new URL(server.getBaseUrl() + path + "?oauth_token=" + token + "&" + params).openConnection();
        // An error status makes getInputStream throw, so a refused set-up call fails the test.
        try (InputStream in = c.getInputStream()) {
            return JSON.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getJSONObject("data");
        }
    }

    /** the visible view whose click listener is of the named class */
    static View withListener(View root, String listenerClass) {
        // A hidden view is skipped with all its children.
        if (root.getVisibility() != View.VISIBLE) return null;
        View.OnClickListener l = shadowOf(root).getOnClickListener();
        // Only the simple class name is compared.
        if (l != null && l.getClass().getSimpleName().equals(listenerClass)) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = withListener(((ViewGroup) root).getChildAt(i), listenerClass);
                // The search is depth-first, and the first match in child order wins.
                if (v != null) return v;
            }
        }
        return null;
    }

    /** the visible TextView showing exactly text */
    static TextView find(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) return null;
        // The match is exact, not a substring. String.valueOf keeps a null text from throwing.
        if (root instanceof TextView && text.equals(String.valueOf(((TextView) root).getText()))) return (TextView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView t = find(((ViewGroup) root).getChildAt(i), text);
                if (t != null) return t;
            }
        }
        return null;
    }

    /** the list row holding the visible text */
    static View rowOf(View root, String text) {
        // This throws if the text isn't shown or no ListView encloses it.
        View v = find(root, text);
        while (!(v.getParent() instanceof ListView)) v = (View) v.getParent();
        // The result is the ListView's direct child, so its getParent() is the list.
        return v;
    }
}
