package com.valrabex.bt.search;

import com.valrabex.bt.AppTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import java.util.Arrays;

import com.valrabex.bt.BtApp;
import com.valrabex.bt.ViewIds;
import com.valrabex.bt.activity.search.SearchMainAct;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class SearchTest extends AppTest {

    @Test
    public void searchShowsProductTopicPostAndUserResultsForTheKeyword() {
        logIn("13800000001", "123456");
        ActivityController<SearchMainAct> c = Robolectric.buildActivity(SearchMainAct.class).setup();
        // The categories must be loaded before typing.
        waitFor(() -> texts(c.get()).contains("收纳"));
        ((EditText) c.get().findViewById(ViewIds.input)).setText("茶");
        // Typing alone starts the search; no editor action is needed.
        waitFor(() -> texts(c.get()).contains("冷泡乌龙茶"));
        assertEquals("茶", server.lastRequest("base/search/list").getJSONObject("params").getString("keyword"));
        ViewPager pager = c.get().findViewById(ViewIds.resultViewPager);
        // Result pages in order: products, topics, posts, users.
        pager.setCurrentItem(1);
        waitFor(() -> texts(c.get()).contains("一个人的下午茶"));
        pager.setCurrentItem(2);
        waitFor(() -> texts(c.get()).contains("抹茶曲奇配冷泡乌龙"));
        pager.setCurrentItem(3); // the user 茶茶, beside the post tab where 茶茶 is the author
        // With limit -1 trailing empty parts are kept, so 3 parts means exactly two occurrences.
        waitFor(() -> texts(c.get()).split("茶茶", -1).length == 3);
        assertEquals("茶", server.lastRequest("base/search/user").getJSONObject("params").getString("keyword"));
        // findViewById returns the first follow button, the one on 茶茶's row.
        c.get().findViewById(ViewIds.attention).performClick(); // 101 follows 茶茶 from the result
        waitFor(() -> has("follows", "user_id", "101", "friend_id", "103"));
    }

    int searches() {
        return (int) server.received().stream().filter(r -> r.getString("path").endsWith("base/search/list")).count();
    }

    @Test
    public void blankKeywordIsNotSearchedNoHitShowsEmptyAndAHotWordIsSearched() {
        ActivityController<SearchMainAct> c = Robolectric.buildActivity(SearchMainAct.class).setup();
        ViewGroup hot = c.get().findViewById(ViewIds.hotFlowLayout);
        // All six hot words are loaded before typing.
        waitFor(() -> hot.getChildCount() == 6);
        int before = searches();
        ((EditText) c.get().findViewById(ViewIds.input)).setText("   ");
        waitFor(() -> !c.get().findFragment(ViewIds.searchCategoryFragment).isHidden());
        assertEquals(before, searches());
        ((EditText) c.get().findViewById(ViewIds.input)).setText("无此物");
        // both the product page and the topic page beside it have answered (a search in flight takes no new keyword)
        waitFor(() -> texts(c.get()).split("没有搜索结果", -1).length == 3);
        // The second hot word must be 台灯 for the click below.
        assertEquals("台灯", ((TextView) hot.getChildAt(1)).getText().toString());
        hot.getChildAt(1).performClick();
        waitFor(() -> texts(c.get()).contains("北欧台灯"));
        assertEquals("台灯", server.lastRequest("base/search/list").getJSONObject("params").getString("keyword"));
        c.get().onBackPressed(); // back from the results: the categories alone, the keyword cleared
        waitFor(() -> c.get().findFragment(ViewIds.searchResultFragment).isHidden());
        assertEquals("", ((EditText) c.get().findViewById(ViewIds.input)).getText().toString());
    }

    @Test
    public void keywordGoesToHistoryWhenTheKeyboardClosesAndHistoryClears() {
        ActivityController<SearchMainAct> c = Robolectric.buildActivity(SearchMainAct.class).setup();
        // the window fills the screen (styles.xml's second AppTheme makes it a floating dialog for now)
        c.get().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        View content = c.get().getContentView();
        ViewGroup history = c.get().findViewById(ViewIds.historyFlowLayout);
        // A 100px content height stands for an open keyboard. Restoring MATCH_PARENT stands for
        // closing it, which is when the keyword is saved.
        content.getLayoutParams().height = 100; // the keyboard takes the rest of the window
        content.requestLayout();
        waitFor(() -> !c.get().findFragment(ViewIds.searchTagFragment).isHidden());
        ((EditText) c.get().findViewById(ViewIds.input)).setText("抹茶");
        content.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT; // keyboard closed
        content.requestLayout();
        waitFor(() -> history.getChildCount() == 1);
        assertEquals("抹茶", ((TextView) history.getChildAt(0)).getText().toString());
        // History is persisted in the app settings.
        assertEquals(Arrays.asList("抹茶"), BtApp.getAppSettings().getSearchHistory());
        c.get().findViewById(ViewIds.historyClear).performClick();
        assertEquals(0, history.getChildCount());
        // After clearing, the stored history is null, not an empty list.
        assertNull(BtApp.getAppSettings().getSearchHistory());
    }
}
