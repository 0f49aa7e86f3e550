package com.valrabex.bt.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;

import com.rentalor.view.Listview.XListView;
import com.valrabex.bt.ViewIds;
import com.valrabex.bt.activity.community.GroupActiverListAct;
import com.valrabex.bt.activity.community.GroupDetailAct;
import com.valrabex.bt.activity.community.GroupListForRecAct;
import com.valrabex.bt.activity.community.GroupListForUserAct;
import com.valrabex.bt.activity.community.KolListAct;
import com.valrabex.bt.activity.community.SubjectInfoAct;
import com.valrabex.bt.activity.main.MainAct;
import com.valrabex.bt.activity.setting.SettingAct;
import com.valrabex.bt.bean.community.post.PostInfo;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

public class CommunityTest extends CommunityAppTest {

    @Test
    public void communityTabShowsSquareThenFollowedPostsAndFollowsThePickedUsers() {
        server.add("users", JSON.parseObject("{\"user_id\": \"105\", \"nickname\": \"小新\"}"));
        login("13800000001");
        MainAct main = Robolectric.buildActivity(MainAct.class).setup().get();
        main.findViewById(ViewIds.tabCommunity).performClick();
        waitFor(() -> texts(main).contains("收纳研究所") && texts(main).contains("晒晒你的书桌"));
        main.findViewById(ViewIds.ll_tab_follow).performClick();
        // 101 follows 102: 102's post first
        waitFor(() -> texts(main).contains("新买的收纳盒，桌面终于整齐了"));
        // the picker of the users 101 doesn't follow: two unticked, the third followed
        main.findViewById(ViewIds.follow_header_action).performClick();
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        waitFor(() -> find(picker, "小新") != null);
        ((View) find(picker, "茶茶").getParent()).findViewById(ViewIds.tbFollow).performClick();
        ((View) find(picker, "文具君").getParent()).findViewById(ViewIds.tbFollow).performClick();
        picker.findViewById(ViewIds.submit).performClick();
        waitFor(() -> server.lastRequest("users/fllow/add") != null);
        assertEquals("105", last("users/fllow/add").getString("friend_id"));
    }

    @Test
    public void subjectFromTheCommunityTabShowsNewestAndChosenPostsEachOnce() {
        // a third post in 小糖's subject 401, and a like that puts the oldest first among the chosen (精选)
        server.add("posts", JSON.parseObject("{\"id\": \"5006\", \"author_id\": \"101\", \"group_id\": \"301\", "
                + "\"subject_id\": \"401\", \"content\": \"台灯换了暖光\", \"create_time\": 1700000450}"));
        server.add("likes", JSON.parseObject("{\"user_id\": \"102\", \"object_id\": \"5003\", \"type_id\": \"4\"}"));
        login("13800000001");
        MainAct main = Robolectric.buildActivity(MainAct.class).setup().get();
        main.findViewById(ViewIds.tabCommunity).performClick();
        waitFor(() -> texts(main).contains("晒晒你的书桌"));
        clickText(main.getWindow().getDecorView(), "晒晒你的书桌");
        SubjectInfoAct subject = Robolectric.buildActivity(SubjectInfoAct.class, shadowOf(main).getNextStartedActivity()).setup().get();
        String newest = "[新买的收纳盒，桌面终于整齐了, 台灯换了暖光, 我的书桌一角]";
        String chosen = "[我的书桌一角, 新买的收纳盒，桌面终于整齐了, 台灯换了暖光]";
        waitFor(() -> texts(subject).contains("新买的收纳盒，桌面终于整齐了"));
        View screen = subject.getWindow().getDecorView();
        ListView list = (ListView) rowOf(screen, "新买的收纳盒，桌面终于整齐了").getParent();
        waitFor(() -> newest.equals(posts(list)));
        for (String tab : new String[]{"精选", "最新", "精选"}) {
            // the tabs sit under the subject's header, which a second request adds above the posts: scroll up to them
            waitFor(() -> {
                list.setSelection(0);
                return find(screen, tab) != null;
            });
            clickText(screen, tab);
            String shown = tab.equals("精选") ? chosen : newest;
            waitFor(() -> shown.equals(posts(list)));
        }
        // pulled down, the tab shows its first page afresh, and still so once the other tab was seen
        server.add("posts", JSON.parseObject("{\"id\": \"5007\", \"author_id\": \"102\", \"group_id\": \"301\", "
                + "\"subject_id\": \"401\", \"content\": \"新的笔筒\", \"create_time\": 1700000600}"));
        ((XListView) list).startRefresh();
        waitFor(() -> posts(list).contains("新的笔筒"));
        String refreshed = posts(list);
        for (String tab : new String[]{"最新", "精选"}) {
            waitFor(() -> {
                list.setSelection(0);
                return find(screen, tab) != null;
            });
            clickText(screen, tab);
        }
        waitFor(() -> refreshed.equals(posts(list)));
    }

    /** the contents of the posts in the list, in order */
    static String posts(ListView list) {
        ListAdapter a = list.getAdapter();
        List<String> out = new ArrayList<>();
        for (int i = 0; i < a.getCount(); i++) {
            if (a.getItem(i) instanceof PostInfo) out.add(((PostInfo) a.getItem(i)).getContent());
        }
        return out.toString();
    }

    @Test
    public void logoutAfterVisitingTheCommunityTabGoesHome() {
        login("13800000001");
        MainAct main = Robolectric.buildActivity(MainAct.class).setup().get();
        main.findViewById(ViewIds.tabCommunity).performClick();
        waitFor(() -> texts(main).contains("收纳研究所"));
        Robolectric.buildActivity(SettingAct.class).setup().get().findViewById(ViewIds.logoutLayout).performClick();
        waitFor(() -> main.findViewById(ViewIds.tabHome).isSelected());
    }

    @Test
    public void groupIsFollowedThenLeft() throws Exception {
        login("13800000001");
        GroupDetailAct group = open(a -> GroupDetailAct.start(a, "302"));
        waitFor(() -> texts(group).contains("今天喝什么") && texts(group).contains("抹茶曲奇配冷泡乌龙，完美"));
        assertNotNull(withListener(group.getWindow().getDecorView(), "GroupPublishClickListener")); // kept once the posts show
        group.findViewById(ViewIds.followButton).performClick();
        waitFor(() -> has("group_members", "user_id", "101", "group_id", "302") && texts(group).contains("2人关注"));
        group.findViewById(ViewIds.followButton).performClick();
        waitFor(() -> !has("group_members", "user_id", "101", "group_id", "302") && texts(group).contains("1人关注"));
    }

    @Test
    public void groupListsUsersAndSubject() throws Exception {
        login("13800000001");
        GroupListForUserAct mine = open(a -> GroupListForUserAct.start(a, "101"));
        // a group shows its picture, views and posts: 301 has 120 views, 302 80, 303 60
        waitFor(() -> texts(mine).contains("120浏览"));
        assertTrue(!texts(mine).contains("80浏览"));
        GroupListForRecAct rec = open(GroupListForRecAct::start);
        waitFor(() -> texts(rec).contains("80浏览") && texts(rec).contains("60浏览"));
        assertTrue(!texts(rec).contains("120浏览"));
        GroupActiverListAct active = open(a -> GroupActiverListAct.start(a, "302"));
        waitFor(() -> texts(active).contains("茶茶"));
        assertTrue(!texts(active).contains("阿木"));
        KolListAct kols = open(a -> KolListAct.start(a, "102,104", "达人"));
        waitFor(() -> texts(kols).contains("阿木") && texts(kols).contains("文具君"));
        SubjectInfoAct subject = open(a -> SubjectInfoAct.startWithId(a, "402"));
        waitFor(() -> texts(subject).contains("抹茶曲奇配冷泡乌龙，完美"));
        // the header comes from a second request and sits above the posts: scroll up to it
        ListView posts = (ListView) rowOf(subject.getWindow().getDecorView(), "抹茶曲奇配冷泡乌龙，完美").getParent();
        waitFor(() -> {
            posts.setSelection(0);
            return texts(subject).contains("1人参加");
        });
        assertTrue(!texts(subject).contains("新买的收纳盒，桌面终于整齐了"));
        // the header: description, author, how many took part
        assertTrue(texts(subject).contains("今天的下午茶吃了什么") && texts(subject).contains("茶茶\n"));
    }
}
