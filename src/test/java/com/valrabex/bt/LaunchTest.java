package com.valrabex.bt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.valrabex.bt.activity.launcher.SplashActivity;
import com.valrabex.bt.activity.main.MainAct;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class LaunchTest extends AppTest {

    @Test
    public void splashReadsConfigRecordsLaunchAndGoesToMain() {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        // The splash screen asks app/init for the config before it goes on.
        waitFor(() -> server.lastRequest("app/init") != null);
        // The count is 1 because the settings are reset before each test.
        assertEquals(1, BtApp.getAppSettings().getAppOpenCount());
        // The peek leaves the intent in place for getNextStartedActivity to take.
        waitFor(() -> shadowOf(splash.get()).peekNextStartedActivity() != null);
        Intent next = shadowOf(splash.get()).getNextStartedActivity();
        assertEquals(MainAct.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.get().isFinishing());
    }
}
