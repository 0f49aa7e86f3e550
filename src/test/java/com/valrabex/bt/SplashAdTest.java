package com.valrabex.bt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.alibaba.fastjson.JSONObject;
import com.valrabex.bt.activity.launcher.SplashActivity;
import com.valrabex.bt.activity.main.MainAct;
import com.valrabex.bt.activity.web.BrowserActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * each test here changes the server's shared start_ad config and puts it back afterwards.
 */
public class SplashAdTest extends AppTest {

    SplashActivity splash;

    void showSplashAd() {
        splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // the skip label can appear before its number does; once it shows, the countdown must
        // still read its first value, 3.
        waitFor(() -> texts(splash).contains("跳过"));
        assertTrue(texts(splash), texts(splash).contains("跳过 3"));
    }

    Intent next() {
        waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        return shadowOf(splash).getNextStartedActivity();
    }

    /** the ad of the online config is shown with its countdown; skipped it goes straight on, else on to its link */
    @Test
    public void splashAdCountsDownThenOpensItsLinkOrIsSkipped() {
        JSONObject ad = server.config().getJSONObject("start_ad");
        String url = server.getBaseUrl() + "web/ad.html";
        ad.put("is_show", true);
        ad.put("ad_url", url);
        try {
            showSplashAd();
            // skipping must open MainAct with no url extra, so the ad link is never opened.
            splash.findViewById(ViewIds.tv_skip).performClick();
            Intent skipped = next();
            assertEquals(MainAct.class.getName(), skipped.getComponent().getClassName());
            assertEquals(null, skipped.getStringExtra("url"));

            // left alone, the countdown runs out and MainAct gets the ad link as its url; MainAct
            // then starts BrowserActivity.
            showSplashAd();
            Intent main = next();
            assertEquals(url, main.getStringExtra("url"));
            MainAct act = Robolectric.buildActivity(MainAct.class, main).setup().get();
            Intent browser = shadowOf(act).getNextStartedActivity();
            assertEquals(BrowserActivity.class.getName(), browser.getComponent().getClassName());
        } finally {
            ad.put("is_show", false);
            ad.put("ad_url", "");
        }
    }
}
