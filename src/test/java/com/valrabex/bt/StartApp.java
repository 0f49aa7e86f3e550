package com.valrabex.bt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.valrabex.bt.activity.launcher.SplashActivity;
import com.valrabex.bt.activity.main.HomeTopicPageFra;
import com.valrabex.bt.activity.main.MainAct;
import com.valrabex.bt.adapter.main.HomeTopicListPageAdapter;
import com.valrabex.bt.bean.main.HomeTopic;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

/**
 * The start (README: mvn -B -ntp test -Dtest=StartApp): the stand-in server and the Application are up (AppTest,
 * Robolectric); launches the manifest's launcher SplashActivity, starts the Intent it fires (MainAct) as a phone
 * would, waits for the home feed and prints what the screen shows.
 */
public class StartApp extends AppTest {

    @Test
    public void start() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // MainAct is built from the Intent the splash fires, so it gets the extras a real launch
        // passes.
        waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        Intent next = shadowOf(splash).getNextStartedActivity();
        MainAct main = Robolectric.buildActivity(MainAct.class, next).setup().get();
        waitFor(() -> !feedTitles(main).isEmpty());

        System.out.println("== screen ==\n" + texts(main));
        System.out.println("== selected tab == " + selectedTab(main));
        System.out.println("== feed ==\n" + String.join("\n", feedTitles(main)));

        List<JSONObject> topics = server.data("topics");
        // the feed is expected in newest update_time first order.
        topics.sort((a, b) -> Long.compare(b.getLongValue("update_time"), a.getLongValue("update_time")));
        List<String> expected = new ArrayList<>();
        for (JSONObject t : topics) expected.add(t.getString("title"));
        assertEquals(expected, feedTitles(main));
        // the first title must also be drawn on screen, not only held by the adapter.
        assertTrue(texts(main).contains(expected.get(0)));
    }

    /** the titles the feed list of the shown category holds (the visible rows are a part of them) */
    static List<String> feedTitles(MainAct main) {
        List<String> out = new ArrayList<>();
        ViewPager pager = (ViewPager) main.findViewById(ViewIds.view_pager);
        // an empty list until the pager, its adapter and a first page exist, so waitFor keeps
        // polling instead of throwing.
        if (pager == null || pager.getAdapter() == null || pager.getAdapter().getCount() == 0) return out;
        // only the current category's fragment is read; other pages are not looked at.
        HomeTopicPageFra page = ((HomeTopicListPageAdapter) pager.getAdapter()).getFragment(pager, pager.getCurrentItem());
        if (page.getTopicAdapter() != null && page.getTopicAdapter().getData() != null) {
            for (HomeTopic t : page.getTopicAdapter().getData()) out.add(t.getTitle());
        }
        return out;
    }

    /**
     * each tab must be a ViewGroup whose first child carries the selected state. The result is its
     * text if that child is a TextView, else the tab's id name, and "" when none is selected.
     */
    static String selectedTab(MainAct main) {
        ViewGroup tabs = (ViewGroup) main.findViewById(ViewIds.main_tab_layout);
        for (int i = 0; i < tabs.getChildCount(); i++) {
            View tab = ((ViewGroup) tabs.getChildAt(i)).getChildAt(0);
            if (tab.isSelected()) return tab instanceof TextView ? ((TextView) tab).getText().toString() : main.getResources().getResourceEntryName(tabs.getChildAt(i).getId());
        }
        return "";
    }
}
