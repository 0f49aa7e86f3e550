package com.valrabex.bt.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.rentalor.asyncimage.AsyncImageView;
import com.valrabex.bt.BtApp;
import com.valrabex.bt.ViewIds;
import com.valrabex.bt.activity.album.PhotoClipPickerActivity;
import com.valrabex.bt.activity.community.invite.InviteFriendsMainAct;
import com.valrabex.bt.activity.main.MainAct;
import com.valrabex.bt.activity.personal.MessageListAct;
import com.valrabex.bt.activity.personal.OtherPersonalAct;
import com.valrabex.bt.activity.personal.SignInAct;
import com.valrabex.bt.activity.personal.UserOrderListAct;
import com.valrabex.bt.bean.community.ComUser;
import com.valrabex.bt.bean.community.ComUserFollowType;
import com.valrabex.bt.loader.community.UserFollowLoader;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

public class PersonalTest extends PersonalAppTest {

    @Test
    public void personalPageShowsUserFoldersAndTabs() {
        login("13800000001");
        MainAct a = personalTab();
        waitFor(() -> texts(a).contains("爱生活爱好物") && texts(a).contains("默认心愿单"));
        assertTrue(texts(a).contains("单品\n清单\n互动\n发布"));
        assertTrue(texts(a).contains("创建新的心愿单"));
        click(a, "发布");
        waitFor(() -> server.lastRequest("community/post/listMyPost") != null);
    }

    /** answers the picker the edit menu started with a picked picture */
    void pick(MainAct a, String item, int requestCode) throws Exception {
        ShadowActivity.IntentForResult picker = editMenu(a, item);
        assertEquals(PhotoClipPickerActivity.class.getName(), picker.intent.getComponent().getClassName());
        assertEquals(requestCode, picker.requestCode);
        File picked = new File(RuntimeEnvironment.getApplication().getCacheDir(), requestCode + ".jpg");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            out.write(new byte[] {(byte) 0xFF, (byte) 0xD8, 1, 2, 3, (byte) 0xFF, (byte) 0xD9});
        }
        shadowOf(a).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().putExtra("avatarPath", picked.getPath()));
    }

    @Test
    public void pickedAvatarAndCoverAreUploadedAndShownOnTheHeader() throws Exception {
        login("13800000002");
        MainAct a = personalTab();
        waitFor(() -> texts(a).contains("收纳控"));
        JSONObject user = row("users", "user_id", "102");
        String avatar = user.getString("avatar");
        String cover = user.getString("user_cover");
        pick(a, "修改头像", 0x15);
        waitFor(() -> !avatar.equals(user.getString("avatar")) && AsyncImageView.isImageCached(user.getString("avatar")));
        assertEquals(user.getString("avatar"), BtApp.getAppSettings().getUser().getAvatar());
        pick(a, "修改背景", 0x16);
        waitFor(() -> !cover.equals(user.getString("user_cover")) && AsyncImageView.isImageCached(user.getString("user_cover")));
        assertEquals(user.getString("user_cover"),
                server.lastRequest("base/upload/userCoverCallBack").getJSONObject("params").getString("pic_sources"));
    }

    @Test
    public void anotherUsersPageShowsTheirHeaderAndPosts() {
        login("13800000001");
        OtherPersonalAct a = Robolectric.buildActivity(OtherPersonalAct.class,
                new Intent().putExtra("userId", "102").putExtra("nickname", "阿木")).setup().get();
        waitFor(() -> texts(a).contains("收纳控"));
        assertEquals("102", server.lastRequest("users/likes/userInfo").getJSONObject("params").getString("visit_user_id"));
        assertTrue(texts(a).contains("发布\n喜欢"));
        // following someone else meanwhile leaves this header's follow state as it is
        TextView attention = a.findViewById(ViewIds.attention);
        String state = attention.getText().toString();
        ComUser other = new ComUser();
        other.setUser_id("104");
        other.setAttention_type(ComUserFollowType.NOT);
        UserFollowLoader.getInstance().follow(other);
        waitFor(() -> server.lastRequest("users/fllow/add") != null);
        assertEquals(state, attention.getText().toString());
    }

    @Test
    public void followAllNoticesTheFollowedUserInTheMessageCenter() {
        login("13800000003");
        InviteFriendsMainAct invite = Robolectric.buildActivity(InviteFriendsMainAct.class).setup().get();
        waitFor(() -> texts(invite).contains("文具君"));
        invite.findViewById(ViewIds.followAll).performClick();
        waitFor(() -> server.lastRequest("users/fllow/add") != null);
        try {
            login("13800000004");
            MainAct a = Robolectric.buildActivity(MainAct.class, new Intent()).setup().get();
            a.findViewById(ViewIds.tabMessage).performClick();
            waitFor(() -> "1".equals(a.<android.widget.TextView>findViewById(ViewIds.message_fans_count).getText().toString()));
            a.findViewById(ViewIds.message_fans_item).performClick();
            Intent list = shadowOf(a).getNextStartedActivity();
            assertEquals(MessageListAct.class.getName(), list.getComponent().getClassName());
            MessageListAct msgs = Robolectric.buildActivity(MessageListAct.class, list).setup().get();
            waitFor(() -> texts(msgs).contains("关注了你"));
            assertTrue(texts(msgs).contains("茶茶"));
        } finally {
            server.data("follows").removeIf(f -> "103".equals(f.getString("user_id")) && !"101".equals(f.getString("friend_id")));
            server.data("notices").removeIf(n -> "103".equals(n.getString("src_user_id")));
        }
    }

    @Test
    public void signInOncePerDayAddsCredits() {
        login("13800000002");
        SignInAct a = Robolectric.buildActivity(SignInAct.class).setup().get();
        waitFor(() -> texts(a).contains("本月还没有签到"));
        a.findViewById(ViewIds.signInCheckNow).performClick();
        waitFor(() -> texts(a).contains("本月签到："));
        assertTrue(texts(a).contains("25"));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        a.findViewById(ViewIds.signInCheckNow).performClick();
        waitFor(() -> "今天已经签到过了".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void ordersOpenTheChosenShopsOrderPage() {
        login("13800000001");
        UserOrderListAct a = Robolectric.buildActivity(UserOrderListAct.class).setup().get();
        ((android.view.View) find(a.getWindow().getDecorView(), "京东订单").getParent()).performClick();
        Intent web = shadowOf(a).getNextStartedActivity();
        assertTrue(web.getComponent().getClassName().endsWith("BrowserActivity"));
        assertTrue(web.getStringExtra("url").contains("jd.com"));
    }
}
