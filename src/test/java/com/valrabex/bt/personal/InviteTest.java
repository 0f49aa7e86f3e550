package com.valrabex.bt.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;

import com.tencent.tauth.Tencent;
import com.valrabex.bt.ViewIds;
import com.valrabex.bt.activity.community.invite.InviteFriendsMainAct;
import com.valrabex.bt.activity.community.invite.InviteFriendsRelationPhoneContactAct;
import com.valrabex.bt.activity.community.invite.InviteFriendsRelationWeiboSinaAct;
import com.valrabex.bt.activity.sns.BtSnsOauthActivity;
import com.valrabex.bt.config.AppState;
import com.valrabex.bt.helper.LoginState;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Invite screens as user 104, the account behind phone 13800000004.
 */
public class InviteTest extends PersonalAppTest {

    /** the phone's address book: one registered user (阿木), one who is not */
    public static class Contacts extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        /**
         * Every query returns the same two rows whatever the uri, selection or order. MatrixCursor
         * rejects a row whose length differs from the column count, so the screen must ask for
         * exactly two columns: name, then number.
         */
        @Override public Cursor query(Uri uri, String[] cols, String sel, String[] args, String order) {
            MatrixCursor c = new MatrixCursor(cols);
            // Stored with country code, spaces and dashes, yet the screen is expected to match it
            // to the registered user 阿木.
            c.addRow(new Object[] {"阿木", "+86 138-0000-0002"});
            c.addRow(new Object[] {"老王", "13912345678"});
            return c;
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues v) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    @Test
    public void recommendsUsersFindsThemBySearchAndInvitesByQq() {
        login("13800000004");
        InviteFriendsMainAct a = Robolectric.buildActivity(InviteFriendsMainAct.class).setup().get();
        waitFor(() -> texts(a).contains("小糖"));
        a.findViewById(ViewIds.inviteQq).performClick();
        // The QQ share is read back from Tencent.lastShare, and the success toast must follow it.
        assertTrue(Tencent.lastShare.getString("summary").startsWith("我在半糖等你"));
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());

        EditText input = a.findViewById(ViewIds.input);
        // An empty keyword is refused with a toast, and no search request reaches the server.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("请输入搜索关键词", ShadowToast.getTextOfLatestToast());
        assertNull(server.lastRequest("base/search/user"));
        input.setText("阿木");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The request alone is not enough: the recommended 小糖 must give way to the result 阿木.
        waitFor(() -> server.lastRequest("base/search/user") != null && !texts(a).contains("小糖")
                && texts(a).contains("阿木"));
        assertEquals("阿木", server.lastRequest("base/search/user").getJSONObject("params").getString("keyword"));
    }

    @Test
    public void phoneContactsSplitIntoUsersAndPeopleToInvite() {
        // Registered under the real contacts authority before the activity is built, so the
        // screen's first query reaches Contacts.
        Robolectric.buildContentProvider(Contacts.class).create(ContactsContract.AUTHORITY);
        login("13800000004");
        InviteFriendsRelationPhoneContactAct a =
                Robolectric.buildActivity(InviteFriendsRelationPhoneContactAct.class).setup().get();
        waitFor(() -> texts(a).contains("老王"));
        // Both sections with their counts: the registered contact can be followed, the other
        // invited.
        assertTrue(texts(a).contains("已加入的好友 (1)\n阿木\n关注\n邀请好友 (1)\n老王\n邀请"));
        // follow the one who has joined, invite the other by SMS
        ((View) find(a.getWindow().getDecorView(), "阿木").getParent()).findViewById(ViewIds.attention).performClick();
        waitFor(() -> has("follows", "user_id", "104", "friend_id", "102"));
        ((View) find(a.getWindow().getDecorView(), "老王").getParent()).findViewById(ViewIds.attention).performClick();
        Intent sms = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        assertEquals("smsto:13912345678", sms.getDataString());
        // Filtering by "老" hides 阿木 and keeps 老王.
        a.<EditText>findViewById(ViewIds.input).setText("老");
        waitFor(() -> !texts(a).contains("阿木"));
        assertTrue(texts(a).contains("老王"));
    }

    @Test
    public void weiboFriendsOnBanTangAreListedUnlessFollowed() {
        // Weibo calls go to the test server. The finally block restores the default host so later
        // tests are not affected.
        AppState.weiboHost = server.getBaseUrl();
        try {
            login("13800000004");
            InviteFriendsMainAct a = Robolectric.buildActivity(InviteFriendsMainAct.class).setup().get();
            a.findViewById(ViewIds.inviteWeibo).performClick();
            // on Weibo's sign-in page the user allows the app
            Activity signIn = Robolectric.buildActivity(BtSnsOauthActivity.class,
                    shadowOf(a).getNextStartedActivity()).setup().get();
            WebView page = signIn.findViewById(ViewIds.webView);
            // Loading the redirect url with a code is what completes the sign-in and finishes the
            // activity; any code value works.
            shadowOf(page).getWebViewClient().onPageStarted(page, LoginState.sinaRedirectUrl + "?code=c0de", null);
            waitFor(signIn::isFinishing);
            Activity friends = Robolectric.buildActivity(InviteFriendsRelationWeiboSinaAct.class,
                    shadowOf(a).getNextStartedActivity()).setup().get();
            // the Weibo-bound users 小糖, 阿木 and 茶茶 are 104's Weibo friends; 104 follows 茶茶 already
            waitFor(() -> texts(friends).contains("阿木"));
            // 茶茶 is left out because 104 already follows them.
            assertTrue(texts(friends).contains("小糖") && !texts(friends).contains("茶茶"));
            ((View) find(friends.getWindow().getDecorView(), "阿木").getParent()).findViewById(ViewIds.attention).performClick();
            waitFor(() -> has("follows", "user_id", "104", "friend_id", "102"));
        } finally {
            AppState.weiboHost = "https://api.weibo.com/";
        }
    }
}
