package com.valrabex.bt.services;

import com.valrabex.bt.AppTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.tencent.mm.sdk.openapi.SendMessageToWX;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.mm.sdk.openapi.WXWebpageObject;
import com.tencent.tauth.Tencent;
import com.valrabex.bt.DrawableRes;
import com.valrabex.bt.ViewIds;
import com.valrabex.bt.activity.community.PostInfoAct;
import com.valrabex.bt.activity.sns.BtSnsEditActivity;
import com.valrabex.bt.activity.sns.BtSnsOauthActivity;
import com.valrabex.bt.activity.topic.TopicInfoAct;
import com.valrabex.bt.activity.web.BrowserActivity;
import com.valrabex.bt.bean.community.post.PostInfo;
import com.valrabex.bt.config.AppState;
import com.valrabex.bt.helper.LoginState;
import com.valrabex.lib.ResIds;
import com.valrabex.lib.zsns.activity.EditActivity;
import com.valrabex.lib.zsns.activity.OauthActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Share flows from a topic, a post and a web page. Each one waits for the share/add record the app
 * sends to the test server.
 */
public class ShareTest extends AppTest {

    private JSONObject shareBefore;

    /**
     * Saves the last share/add request from before the test so waitForShareRecord only accepts a
     * newer one. Both Weibo hosts are then pointed at the test server.
     */
    @Before
    public void pointWeiboAtServer() {
        shareBefore = server.lastRequest("share/add");
        AppState.weiboHost = AppState.weiboUploadHost = server.getBaseUrl();
    }

    /**
     * The Weibo hosts are static fields, so they must be put back after each test or later tests
     * would still call the test server.
     */
    @After
    public void restoreWeibo() {
        AppState.weiboHost = "https://api.weibo.com/";
        AppState.weiboUploadHost = "https://upload.api.weibo.com/";
    }

    /** taps Weibo in the dialog; on Weibo's sign-in page the user allows the app, which goes on to the redirect
     * address with the code */
    static OauthActivity signInToWeibo(Dialog dialog, String code) {
        dialog.findViewById(ViewIds.shareWeibo).performClick();
        // This takes the sign-in intent off the queue, so the click must be the last activity
        // start before this call.
        Intent oauth = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        OauthActivity signIn = Robolectric.buildActivity(BtSnsOauthActivity.class, oauth).setup().get();
        WebView page = signIn.findViewById(ResIds.webView);
        // Reporting the redirect address as starting to load is what ends the sign-in, and the
        // activity finishes once it has dealt with the code.
        shadowOf(page).getWebViewClient().onPageStarted(page, LoginState.sinaRedirectUrl + "?code=" + code, null);
        waitFor(signIn::isFinishing);
        return signIn;
    }

    /** opens topic 2001 and taps the share icon at the right of its title bar; returns the share dialog */
    static Dialog openTopicShare() {
        Intent in = new Intent(RuntimeEnvironment.getApplication(), TopicInfoAct.class).putExtra("topic_id", "2001");
        TopicInfoAct act = Robolectric.buildActivity(TopicInfoAct.class, in).setup().get();
        waitFor(() -> texts(act).contains("让桌面清爽起来的收纳好物"));
        clickIcon(act.getWindow().getDecorView(), DrawableRes.ic_topic_share);
        return ShadowDialog.getLatestDialog();
    }

    /** taps the title bar icon showing the drawable res */
    static boolean clickIcon(View view, int res) {
        // Icons are matched by the resource their drawable was created from, which Robolectric
        // records. A view with no drawable never matches.
        if (view instanceof ImageView && ((ImageView) view).getDrawable() != null
                && shadowOf(((ImageView) view).getDrawable()).getCreatedFromResId() == res) {
            return view.performClick();
        }
        // The search goes depth first and stops at the first match. It gives false when no view
        // shows res, and the callers ignore that result.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (clickIcon(((ViewGroup) view).getChildAt(i), res)) {
                return true;
            }
        }
        return false;
    }

    /** waits for this test's share/add record of the channel; returns its parameters */
    JSONObject waitForShareRecord(String channel) {
        // Records are compared by reference to the one saved before the test, so a share of the
        // same channel made earlier in this test also passes.
        waitFor(() -> server.lastRequest("share/add") != shareBefore
                && channel.equals(server.lastRequest("share/add").getJSONObject("params").getString("sns_channel")));
        return server.lastRequest("share/add").getJSONObject("params");
    }

    @Test
    public void topicSharedToWeiboSignsInThenPostsTheStatus() {
        Dialog dialog = openTopicShare();
        signInToWeibo(dialog, "c42");
        Intent editIntent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        EditActivity edit = Robolectric.buildActivity(EditActivity.class, editIntent).setup().get();
        waitFor(() -> texts(edit).contains("微博用户"));
        ViewGroup right = edit.getExDecorView().getRightLayout();
        // The send button is the last child of the editor's right title bar layout.
        right.getChildAt(right.getChildCount() - 1).performClick();
        waitForShareRecord("weibo");
        assertTrue(server.data("shares").stream().anyMatch(o -> String.valueOf(o.getString("text"))
                .startsWith("让桌面清爽起来的收纳好物 ")));
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
        // signed in now: the next share goes straight to the app's editor, with the text to share (left unsent)
        dialog.findViewById(ViewIds.shareWeibo).performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(BtSnsEditActivity.class.getName(), next.getComponent().getClassName());
        EditActivity again = Robolectric.buildActivity(BtSnsEditActivity.class, next).setup().get();
        assertTrue(texts(again).contains("让桌面清爽起来的收纳好物 "));
        again.finish();
    }

    @Test
    public void topicSharedToQqFriendsIsRecorded() {
        openTopicShare().findViewById(ViewIds.shareQqFriends).performClick();
        JSONObject params = waitForShareRecord("qq_friends");
        assertEquals("让桌面清爽起来的收纳好物", Tencent.lastShare.getString("title"));
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
        assertEquals("2001", params.getString("object_id"));
        assertEquals("1", params.getString("type_id"));
    }

    @Test
    public void weixinGetsTheLinkMarkedWithItsSourceAndAFailedWeiboSignInSaysSo() {
        Dialog dialog = openTopicShare();
        // This is cleared first so the wait below only sees the request from this click.
        WXAPIFactory.lastRequest = null;
        dialog.findViewById(ViewIds.shareWeixinFriends).performClick();
        waitFor(() -> WXAPIFactory.lastRequest != null);
        SendMessageToWX.Req req = (SendMessageToWX.Req) WXAPIFactory.lastRequest;
        assertEquals(SendMessageToWX.Req.WXSceneSession, req.scene);
        assertEquals(server.getBaseUrl() + "web/topic/2001.html?source=weixin",
                ((WXWebpageObject) req.message.mediaObject).webpageUrl);
        waitForShareRecord("weixin_friends");
        // Weibo hands back no code: the token exchange is refused, the share fails and no editor opens
        signInToWeibo(dialog, "");
        assertEquals("分享失败", ShadowToast.getTextOfLatestToast());
        // signInToWeibo already took the sign-in intent off the queue, so null here means no
        // editor was started after it.
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void postSharedToQzoneIsRecordedAsAPostShare() {
        PostInfo post = new PostInfo();
        post.setId("5001");
        // Only the id is set, so the post text waited for below must come from the test server.
        Intent in = new Intent(RuntimeEnvironment.getApplication(), PostInfoAct.class).putExtra("Choice", post);
        PostInfoAct act = Robolectric.buildActivity(PostInfoAct.class, in).setup().get();
        waitFor(() -> texts(act).contains("新买的收纳盒，桌面终于整齐了"));
        clickIcon(act.getWindow().getDecorView(), DrawableRes.ic_title_share);
        ShadowDialog.getLatestDialog().findViewById(ViewIds.tvShareQzone).performClick();
        JSONObject params = waitForShareRecord("qq_space");
        assertEquals("新买的收纳盒，桌面终于整齐了", Tencent.lastShare.getString("summary"));
        assertEquals("5001", params.getString("object_id"));
        assertEquals("4", params.getString("type_id"));
        assertEquals(server.getBaseUrl() + "web/post/5001.html", params.getString("url"));
    }

    @Test
    public void webPageSharesThroughItsOwnChannelsAndIsTold() throws Exception {
        String link = server.getBaseUrl() + "web/activity.html";
        Intent in = new Intent(RuntimeEnvironment.getApplication(), BrowserActivity.class).putExtra("url", link);
        BrowserActivity act = Robolectric.buildActivity(BrowserActivity.class, in).setup().get();
        WebView web = act.findViewById(ViewIds.webView);
        View shareIcon = act.getExDecorView().getRightLayout().getChildAt(0);
        // The share icon stays hidden until the page has handed over its metas.
        assertEquals(View.GONE, shareIcon.getVisibility());
        // the page's meta script hands over its metas as [{name, content}]: the share icon shows
        Object page = shadowOf(web).getJavascriptInterface("metaHandler");
        // The handler's class is not visible here. setAccessible lets invoke call a public method
        // declared in a non-public class.
        java.lang.reflect.Method callback = page.getClass().getMethod("callbackResult", String.class);
        callback.setAccessible(true);
        // The first entry has a null name and content and must be skipped. The channels value is
        // itself a JSON string inside content.
        callback.invoke(page, "[{'name':null,'content':null},{'name':'viewport','content':'width=device-width'},"
                + "{'name':'enable','content':'true'},{'name':'title','content':'活动'},{'name':'content','content':'来领券'},"
                + "{'name':'callback','content':'shared'},{'name':'channels','content':'[{\"type\":\"qq_friends\",\"name\":\"QQ好友\"}]'}]");
        waitFor(() -> true);
        assertEquals(View.VISIBLE, shareIcon.getVisibility());
        // then the user taps the page's share link
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "bantang://com.valrabex.BanTang/share");
        ListView list = ShadowDialog.getLatestDialog().findViewById(ViewIds.shareChannelList);
        // The first row is built straight from the adapter to reach its channel view.
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("QQ好友", ((TextView) row.findViewById(ViewIds.shareChannel0)).getText().toString());
        row.findViewById(ViewIds.shareChannel0).performClick();
        // The callback meta names the page function that is told which channel was used.
        assertEquals("javascript: shared('qq_friends');", shadowOf(web).getLastLoadedUrl());
        assertEquals(link + "?source=qq_friends", waitForShareRecord("qq_friends").getString("url"));
        assertEquals("活动", Tencent.lastShare.getString("title"));
    }
}
