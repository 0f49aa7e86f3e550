package com.valrabex.bt;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valrabex.bt.config.AppState;
import com.valrabex.stub.server.ApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Runs the app against the API server stand-in on this machine. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected ApiServer server;

    @Before
    public void pointAppAtServer() {
        // the settings singletons outlive a test (static), with the last test's user and config: start afresh
        com.valrabex.bt.pref.AppSettings.release();
        com.valrabex.bt.config.LauncherConfig.destroy();
        // Nulled through reflection, so the next use builds a new instance.
        resetStatic(com.valrabex.bt.cache.TopicDao.class, "instance");
        resetStatic(com.valrabex.bt.collect.event.LikeNotifier.class, "instance"); // else screens of past tests hear likes
        // Robolectric empties the main looper between tests, but nineoldandroids keeps a past test's running animators
        // in its own lists and then sends no frames for new ones: start with none
        com.nineoldandroids.animation.ValueAnimator.clearAllAnimations();
        // a fresh server for each test: its data starts from stubs/server-data.json
        server = ApiServer.start();
        AppState.apiHost = server.getBaseUrl();
        // The upload host is only the scheme and host, without the base path.
        AppState.uploadHost = "http://" + server.getHost();
        com.umeng.update.UmengUpdateAgent.updateHost = server.getBaseUrl();
    }

    /** whether a row of the server's live list has both values */
    protected boolean has(String list, String k1, String v1, String k2, String v2) {
        // A row without k1 or k2 never matches, since v1.equals(null) is false.
        return server.data(list).stream().anyMatch(r -> v1.equals(r.getString(k1)) && v2.equals(r.getString(k2)));
    }

    /** a singleton that would keep the last test's state (its database) */
    private static void resetStatic(Class<?> type, String field) {
        try {
            java.lang.reflect.Field f = type.getDeclaredField(field);
            f.setAccessible(true);
            // The null target is allowed because the field is static.
            f.set(null, null);
        } catch (ReflectiveOperationException e) {
            // A renamed field fails the test instead of leaving the old singleton in place.
            throw new AssertionError(e);
        }
    }

    @After
    public void stopServer() {
        // Every test starts its own server, so data changes never carry over.
        server.stop();
    }

    /**
     * Lets the main looper run until the condition holds: HTTP replies come back from worker threads, and the app's
     * timers (splash wait, countdowns) run as the looper's clock moves on.
     */
    public static void waitFor(BooleanSupplier condition) {
        // The limit is 10 seconds of real time, not looper time.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            // Runs the tasks that are due now before the condition is checked.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            // Moves the looper's clock 100 ms on, so each wait also moves the app's timers on.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            try {
                // Gives worker threads time to deliver HTTP replies to the looper.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The visible texts of a view tree, one a line. */
    public static String texts(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    public static String texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    private static void collect(View view, StringBuilder out) {
        // An invisible or gone view hides its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            // Empty texts add no line.
            if (text != null && text.length() > 0) {
                out.append(text).append('\n');
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    /** Taps each visible text equal to text as a finger would: on the nearest clickable view (the text or its row). */
    public static void clickText(View view, String text) {
        // Every matching text is tapped, not just the first. Visibility is checked only on groups.
        // With no clickable ancestor there is no click.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            while (!view.isClickable() && view.getParent() instanceof View) view = (View) view.getParent();
            if (view.isClickable()) view.performClick();
        } else if (view instanceof ViewGroup && view.getVisibility() == View.VISIBLE) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) clickText(((ViewGroup) view).getChildAt(i), text);
        }
    }

    /** Types text into the inputs that show the hint. */
    public static void typeInto(View view, String hint, String text) {
        // Inputs with no hint are skipped, and every input with this hint is filled.
        if (view instanceof TextView && ((TextView) view).getHint() != null && hint.equals(((TextView) view).getHint().toString())) {
            ((TextView) view).setText(text);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) typeInto(((ViewGroup) view).getChildAt(i), hint, text);
        }
    }

    /**
     * Logs in through the app's own path: LoginAct, phone and password typed, the login button clicked, until the
     * server's reply is saved and LoginAct finishes. Returns the logged-in user (users: stubs/server-data.json).
     */
    public static com.valrabex.BanTang.bean.User logIn(String phone, String password) {
        com.valrabex.bt.activity.setting.LoginAct act = org.robolectric.Robolectric
                .buildActivity(com.valrabex.bt.activity.setting.LoginAct.class).setup().get();
        ((TextView) act.findViewById(ViewIds.phoneInput)).setText(phone);
        ((TextView) act.findViewById(ViewIds.passwordInput)).setText(password);
        // The button is clicked directly, without a tap on its text.
        act.findViewById(ViewIds.loginButton).performClick();
        waitFor(act::isFinishing);
        return BtApp.getAppSettings().getUser();
    }
}
