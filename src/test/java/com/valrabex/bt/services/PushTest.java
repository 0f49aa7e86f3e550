package com.valrabex.bt.services;

import com.valrabex.bt.AppTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;

import com.valrabex.bt.BtApp;
import com.valrabex.bt.ViewIds;
import com.valrabex.bt.activity.setting.SettingAct;
import com.valrabex.bt.activity.main.MainAct;
import com.valrabex.bt.activity.personal.MessageListAct;
import com.valrabex.bt.push.MiPushReceiver;
import com.xiaomi.mipush.sdk.MiPushClient;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Each test pushes a MiPush message through the app's receiver and checks which activity it
 * starts.
 */
public class PushTest extends AppTest {

    /**
     * Delivers content as the message of a MiPush broadcast and returns the activity the push
     * started. getNextStartedActivity also removes that intent and gives null when nothing was
     * started.
     */
    private Intent push(String content) {
        Application app = RuntimeEnvironment.getApplication();
        MiPushMessage message = new MiPushMessage();
        message.setContent(content);
        new MiPushReceiver().onReceive(app, new Intent().putExtra(PushMessageReceiver.EXTRA_MESSAGE, message));
        waitFor(() -> true);
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void pushedNoticeOpensMainThenTheNoticeListAndTheNextPushReachesThatMain() throws Exception {
        Intent main = push("{\"type\":\"notice_list\",\"extend\":\"\",\"title\":\"通知\"}");
        assertEquals(MainAct.class.getName(), main.getComponent().getClassName());
        ActivityController<MainAct> act = Robolectric.buildActivity(MainAct.class, main).setup();
        Intent next = shadowOf(act.get()).getNextStartedActivity();
        assertEquals(MessageListAct.class.getName(), next.getComponent().getClassName());
        assertEquals("1", next.getStringExtra("type"));
        // with the app running the manifest keeps the one MainAct, which gets the next push as a new intent
        Intent again = push("{\"type\":\"notice_list\",\"extend\":\"\",\"title\":\"通知\"}");
        // Robolectric does not route intents by launch mode, so the test checks the manifest for
        // singleTask and hands the intent to the running MainAct through newIntent itself.
        ActivityInfo info = RuntimeEnvironment.getApplication().getPackageManager().getActivityInfo(again.getComponent(), 0);
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, info.launchMode);
        act.newIntent(again);
        assertEquals(MessageListAct.class.getName(), shadowOf(act.get()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void pushStartsWithTheAppFollowsTheSettingsSwitchAndABadMessageOpensNothing() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(MiPushClient.getAllTopic(app).contains("all"));
        // Each tap flips the stored push switch, and the app must unsubscribe from or resubscribe
        // to the "all" topic to match it.
        SettingAct settings = Robolectric.buildActivity(SettingAct.class).setup().get();
        settings.findViewById(ViewIds.pushToggle).performClick();
        assertFalse(BtApp.getAppSettings().isPushStatus());
        assertTrue(MiPushClient.getAllTopic(app).isEmpty());
        settings.findViewById(ViewIds.pushToggle).performClick();
        assertTrue(MiPushClient.getAllTopic(app).contains("all"));
        // Content that is not JSON must be dropped without starting anything, so push() gives
        // null.
        assertNull(push("not json"));
    }
}
