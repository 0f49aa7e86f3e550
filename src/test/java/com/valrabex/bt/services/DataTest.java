package com.valrabex.bt.services;

import com.valrabex.bt.AppTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.rentalor.channel.ChannelManager;
import com.valrabex.bt.DrawableRes;
import com.valrabex.bt.ViewIds;
import com.valrabex.bt.activity.launcher.SplashActivity;
import com.valrabex.bt.activity.pimage.PImageEditActivity;
import com.valrabex.bt.activity.setting.SettingAct;
import com.valrabex.bt.activity.topic.TopicInfoAct;
import com.valrabex.bt.helper.BitmapCache;
import com.valrabex.bt.pref.PImageSettings;

import java.io.File;
import java.io.FileOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

public class DataTest extends AppTest {

    private String openTopic(String id) {
        Intent in = new Intent(RuntimeEnvironment.getApplication(), TopicInfoAct.class).putExtra("topic_id", id);
        TopicInfoAct act = Robolectric.buildActivity(TopicInfoAct.class, in).setup().get();
        waitFor(() -> server.lastRequest("topic/newInfo") != null
                && id.equals(server.lastRequest("topic/newInfo").getJSONObject("params").getString("id")));
        waitFor(() -> texts(act).contains("让桌面清爽起来的收纳好物"));
        return server.lastRequest("topic/newInfo").getJSONObject("params").getString("statistics_uv");
    }

    @Test
    public void readTopicIsCachedSoOnlyTheFirstVisitCountsAndVisitsAreReported() {
        assertEquals("1", openTopic("2001"));
        assertEquals("0", openTopic("2001"));
        assertTrue(ShadowLog.getLogsForTag("MobclickAgent").stream()
                .anyMatch(l -> l.msg.endsWith("resume " + TopicInfoAct.class.getName())));
    }

    /** the market channel is the part after the first "_" of the apk's META-INF/bantang entry; a "_360" build shows its logo */
    @Test
    public void channelComesFromTheApkAndPicksTheSplashLogo() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String apk = app.getApplicationInfo().sourceDir;
        try {
            app.getApplicationInfo().sourceDir = apkWithChannelEntry("META-INF/bantang_xiaomi");
            SettingAct settings = Robolectric.buildActivity(SettingAct.class).setup().get();
            settings.findViewById(ViewIds.joinUsLayout).performLongClick();
            assertEquals("xiaomi", ShadowToast.getTextOfLatestToast());
            ChannelManager.release();
            app.getApplicationInfo().sourceDir = apkWithChannelEntry("META-INF/bantang__360");
            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            ImageView logo = splash.findViewById(ViewIds.iv_logo);
            assertEquals(DrawableRes.splash_logo_360, shadowOf(logo.getDrawable()).getCreatedFromResId());
        } finally {
            app.getApplicationInfo().sourceDir = apk;
            ChannelManager.release();
        }
    }

    private static String apkWithChannelEntry(String name) throws Exception {
        File file = File.createTempFile("channel", ".apk");
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(file))) {
            zip.putNextEntry(new ZipEntry("AndroidManifest.xml"));
            zip.closeEntry();
            zip.putNextEntry(new ZipEntry(name));
            zip.closeEntry();
        }
        return file.getAbsolutePath();
    }

    @Test
    public void stickersFromTheServerAreKeptInSettings() {
        String key = BitmapCache.getInstance().putBitmap(Bitmap.createBitmap(120, 120, Bitmap.Config.ARGB_8888));
        Intent in = new Intent(RuntimeEnvironment.getApplication(), PImageEditActivity.class).putExtra("bmpKey", key);
        Robolectric.buildActivity(PImageEditActivity.class, in).setup();
        PImageSettings settings = new PImageSettings(RuntimeEnvironment.getApplication());
        waitFor(() -> settings.getStickerPackageList() != null);
        assertEquals("可爱", settings.getStickerPackageList().get(0).getName());
    }
}
