package com.valrabex.bt.community;

import static org.junit.Assert.assertTrue;

import com.valrabex.bt.ViewIds;
import com.valrabex.bt.activity.community.FollowAndFansListAct;

import org.junit.Test;

public class FollowTest extends CommunityAppTest {

    @Test
    public void followAndFansListsThenFollowAFanBackAndUnfollow() throws Exception {
        login("13800000001");
        // 101 follows 102; 102 and 103 follow 101
        FollowAndFansListAct lists = open(a -> FollowAndFansListAct.start(a, "101", 1, 2));
        waitFor(() -> texts(lists).contains("茶茶"));
        assertTrue(texts(lists).contains("关注\n1\n") && texts(lists).contains("粉丝\n2\n"));
        // 茶茶 (103) is a fan not yet followed back. The first click follows, raising 关注 from 1 to
        // 2, and the second undoes it, leaving the shared server as it was.
        rowOf(lists.getWindow().getDecorView(), "茶茶").findViewById(ViewIds.attention).performClick();
        waitFor(() -> has("follows", "user_id", "101", "friend_id", "103") && texts(lists).contains("关注\n2\n"));
        rowOf(lists.getWindow().getDecorView(), "茶茶").findViewById(ViewIds.attention).performClick();
        waitFor(() -> !has("follows", "user_id", "101", "friend_id", "103") && texts(lists).contains("关注\n1\n"));
    }
}
