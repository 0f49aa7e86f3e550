package com.valrabex.bt.activity.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.rentalor.view.Listview.XListViewFooter;
import com.valrabex.bt.AppTest;
import com.valrabex.bt.BtApp;
import com.valrabex.bt.ViewIds;
import com.valrabex.bt.activity.setting.Login;
import com.valrabex.bt.activity.setting.LoginAct;
import com.valrabex.bt.adapter.main.BannerPageAdapter;
import com.valrabex.bt.adapter.main.HomeTopicListPageAdapter;
import com.valrabex.bt.bean.main.HomeTopic;
import com.valrabex.bt.config.AppState;
import com.valrabex.bt.dialog.TextListDialog;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

public class HomeTest extends AppTest {

    MainAct main;

    /** topics a test adds to the stand-in (ids 29xx) go again */
    @After
    public void dropAddedTopics() {
        server.remove("topics", t -> t.getString("id").startsWith("29"));
    }

    void addTopic(String id, String title, long updateTime) {
        JSONObject topic = (JSONObject) server.data("topics").get(0).clone();
        topic.put("id", id);
        topic.put("title", title);
        topic.put("update_time", updateTime);
        server.add("topics", topic);
    }

    void start() {
        main = Robolectric.buildActivity(MainAct.class).setup().get();
        waitFor(() -> !titles(0).isEmpty());
    }

    HomeTopicPageFra page(int index) {
        ViewPager pager = (ViewPager) main.findViewById(ViewIds.view_pager);
        HomeTopicListPageAdapter pages = (HomeTopicListPageAdapter) pager.getAdapter();
        return pages.getCount() > index ? pages.getFragment(pager, index) : null;
    }

    List<String> titles(int index) {
        List<String> out = new ArrayList<>();
        HomeTopicPageFra page = page(index);
        if (page != null && page.getTopicAdapter() != null) for (HomeTopic t : page.getTopicAdapter().getData()) out.add(t.getTitle());
        return out;
    }

    /** the stand-in's topic titles, newest first, optionally of one scene */
    List<String> serverTitles(String scene) {
        List<JSONObject> topics = server.data("topics");
        topics.sort((a, b) -> Long.compare(b.getLongValue("update_time"), a.getLongValue("update_time")));
        List<String> out = new ArrayList<>();
        for (JSONObject t : topics) if (scene == null || scene.equals(t.getString("scene"))) out.add(t.getString("title"));
        return out;
    }

    /** the fragment of that class shown in the main container (support-v4 r7 keeps them in mAdded) */
    Fragment shown(Class<?> type) throws Exception {
        java.lang.reflect.Field added = main.getSupportFragmentManager().getClass().getDeclaredField("mAdded");
        added.setAccessible(true);
        for (Object f : (List<?>) added.get(main.getSupportFragmentManager())) {
            if (type.isInstance(f) && ((Fragment) f).isVisible()) return (Fragment) f;
        }
        return null;
    }

    void tap(int id) {
        main.findViewById(id).performClick();
        waitFor(() -> true);
    }

    String startedScreen() {
        Intent next = shadowOf(main).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    /** a user's downward drag on the home header, the shown list first scrolled up to its top (its pull header) */
    void pullDown() {
        page(0).getXListView().scrollListBy(-1);
        waitFor(() -> page(0).getXListView().getFirstVisiblePosition() == 0);
        View layout = main.findViewById(ViewIds.scroll_layout);
        long t = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
        for (int y = 110; y <= 600; y += 10) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 700, MotionEvent.ACTION_UP, 100, 600, 0));
    }

    @Test
    public void bannersCategoryPagesAndPullToRefresh() throws Exception {
        start();
        String screen = texts(main);
        assertTrue(screen, screen.contains("每日签到"));
        for (String tab : new String[] {"最新", "居家好物", "办公桌", "下午茶"}) assertTrue(screen, screen.contains(tab));
        assertEquals(2, ((BannerPageAdapter) ((ViewPager) main.findViewById(ViewIds.bannerPager)).getAdapter()).getRealCount());

        ViewGroup tabs = (ViewGroup) ((ViewGroup) main.findViewById(ViewIds.tab_indicator)).getChildAt(0);
        tabs.getChildAt(2).performClick();
        waitFor(() -> !titles(2).isEmpty());
        assertEquals(serverTitles("52"), titles(2));

        tabs.getChildAt(0).performClick();
        // the page is shown again, with no load of its own still running
        waitFor(() -> !titles(0).isEmpty() && !page(0).isFrameTaskRunning() && !page(0).isFrameRefreshing());
        addTopic("2901", "刚刚更新的专题", 1800000000L);
        pullDown();
        waitFor(() -> titles(0).contains("刚刚更新的专题"));
        assertEquals(serverTitles(null), titles(0));

        // seen from the last tab, a refresh that brings fewer categories drops the pages past them
        tabs.getChildAt(3).performClick();
        waitFor(() -> !titles(3).isEmpty());
        server.remove("scenes", scene -> !"51".equals(scene.getString("id")));
        assertTrue(((HomeFra) shown(HomeFra.class)).executeFrameRefresh());
        waitFor(() -> page(2) == null && !titles(0).isEmpty());
        assertFalse(texts(main).contains("下午茶"));
    }

    @Test
    public void loadMoreUntilThePagesEnd() {
        for (int i = 0; i < 8; i++) addTopic("290" + i, "旧专题" + i, 1600000000L - i);
        start();
        assertEquals(serverTitles(null).subList(0, 10), titles(0));
        XListViewFooter footer = (XListViewFooter) page(0).getXListView().getFooterView();
        assertTrue(footer.isHintVisible());
        footer.performClick();
        waitFor(() -> titles(0).size() > 10);
        assertEquals("1", server.lastRequest("topic/list").getJSONObject("params").getString("page"));
        assertEquals(serverTitles(null), titles(0));
        assertFalse(footer.isHintVisible());
    }

    @Test
    public void tabsShowTheirScreensAndAskForLogin() throws Exception {
        start();
        assertNotNull(shown(HomeFra.class));
        tap(ViewIds.tabMessage);
        assertEquals(Login.class.getName(), startedScreen());
        tap(ViewIds.tabPersonal);
        assertEquals(Login.class.getName(), startedScreen());
        assertTrue(main.findViewById(ViewIds.tabHome).isSelected());
        tap(ViewIds.tabCommunity);
        assertNotNull(shown(CommunityFra.class));
        assertNull(shown(HomeFra.class));

        LoginAct login = Robolectric.buildActivity(LoginAct.class).setup().get();
        ((EditText) login.findViewById(ViewIds.phoneInput)).setText("13800000001");
        ((EditText) login.findViewById(ViewIds.passwordInput)).setText("123456");
        login.findViewById(ViewIds.loginButton).performClick();
        waitFor(login::isFinishing);
        tap(ViewIds.tabMessage);
        assertNotNull(shown(MessageCenterFra.class));
        tap(ViewIds.tabPersonal);
        assertNotNull(shown(PersonalFra.class));
        assertNull(shown(MessageCenterFra.class));
        tap(ViewIds.tabHome);
        assertNotNull(shown(HomeFra.class));
    }

    @Test
    public void debugServerSwitchSetsTheApiHost() throws Exception {
        start();
        HomeFra home = (HomeFra) shown(HomeFra.class);
        // a refresh in flight to the stand-in: the switch's own refresh then sends nothing to the fixed address
        assertTrue(home.executeFrameRefresh());
        new ServerSwitchListener(home, new TextListDialog(main, new String[] {"开发", "test003", "预发布", "线上"}))
                .onItemClick(1, "test003", null);
        String switched = AppState.apiHost;
        AppState.apiHost = server.getBaseUrl();
        assertEquals("http://test.api.example/", switched);
        assertFalse(BtApp.getAppSettings().getUser().isLogin());
    }
}
