package com.valrabex.bt.catalog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;

import com.valrabex.bt.AppTest;
import com.valrabex.bt.ViewIds;
import com.valrabex.bt.activity.personal.OtherPersonalAct;
import com.valrabex.bt.activity.product.CommentAct;
import com.valrabex.bt.activity.product.ProductBuyActivity;
import com.valrabex.bt.activity.product.ProductInfoAct;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** a tall screen, so the lists lay out all their rows */
@Config(qualifiers = "w360dp-h4000dp")
public class ProductTest extends AppTest {

    static ProductInfoAct open(String productId) {
        Intent in = new Intent(RuntimeEnvironment.getApplication(), ProductInfoAct.class).putExtra("productId", productId);
        return Robolectric.buildActivity(ProductInfoAct.class, in).setup().get();
    }

    /** starts the CommentAct the screen asked for, sends the text, hands its result back */
    static CommentAct comment(Activity from, String text) {
        // the comment screen must have been started for a result by from; its result code and data
        // are handed back as the system would.
        ShadowActivity.IntentForResult next = shadowOf(from).getNextStartedActivityForResult();
        CommentAct c = Robolectric.buildActivity(CommentAct.class, next.intent).setup().get();
        ((EditText) c.findViewById(ViewIds.commentEdit)).setText(text);
        // the send view is found by its listener's class name, CommentSubmitClick.
        TopicTest.clickable(c.getWindow().getDecorView(), "CommentSubmitClick").performClick();
        waitFor(c::isFinishing);
        shadowOf(from).receiveResult(next.intent, shadowOf(c).getResultCode(), shadowOf(c).getResultIntent());
        return c;
    }

    @Test
    public void productShowsCommentsRelatedLikesAndTakesAComment() {
        TopicTest.login("13800000001");
        ProductInfoAct act = open("1002");
        waitFor(() -> texts(act).contains("藤编置物篮"));
        String shown = texts(act);
        assertTrue(shown.contains("北欧台灯"));
        assertTrue(shown.contains("灯光很柔和，推荐"));
        // 32 likes before, 33 after this user's like.
        assertTrue(shown.contains("32人喜欢"));

        act.findViewById(ViewIds.tv_like).performClick();
        waitFor(() -> TopicTest.hasLike(server, "101", "1002"));
        assertTrue(texts(act).contains("收入心愿单"));
        assertTrue(texts(act).contains("33人喜欢"));
        // the count is taken first, so only one new like is waited for.
        int likes = server.data("likes").size();
        act.findViewById(ViewIds.leftProductLikeView).performClick(); // a related product's like
        waitFor(() -> server.data("likes").size() == likes + 1);

        act.findViewById(ViewIds.tv_comment).performClick();
        comment(act, "已入手，很亮");
        // comments hold their text under "conent", as the server spells it.
        assertTrue(server.data("comments").stream().anyMatch(c -> "已入手，很亮".equals(c.getString("conent"))
                && "1002".equals(c.getString("object_id")) && "101".equals(c.getString("user_id"))));
        waitFor(() -> texts(act).contains("已入手，很亮"));
    }

    /** clicks the nearest clickable view holding the text */
    static void tap(View root, String text) {
        // find returns null when no TextView holds exactly this text, and the climb fails if no
        // view up to the root has a listener.
        View v = find(root, text);
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        v.performClick();
    }

    static View find(View v, String text) {
        // the whole text must match; the first hit in depth-first child order wins.
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = find(((ViewGroup) v).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void commentRepliesDeletesAndRefusesEmpty() {
        TopicTest.login("13800000003");
        ProductInfoAct act = open("1002");
        waitFor(() -> texts(act).contains("底座有点轻"));

        // another's comment: reply to it
        tap(act.getWindow().getDecorView(), "底座有点轻");
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "回复");
        comment(act, "换个重底座就好");
        JSONObject sent = server.lastRequest("comm/comments/add").getJSONObject("params");
        // a reply sends the author's id 104 and the comment's id 7005.
        assertEquals("104", sent.getString("at_user_id"));
        assertEquals("7005", sent.getString("commentId"));
        waitFor(() -> texts(act).contains("回复 @文具君 换个重底座就好"));

        // one's own comment: delete it
        tap(act.getWindow().getDecorView(), "灯光很柔和，推荐");
        // deleting is only offered on one's own comment.
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "删除");
        waitFor(() -> server.data("comments").stream().noneMatch(c -> "7004".equals(c.getString("id"))));
        waitFor(() -> !texts(act).contains("灯光很柔和，推荐"));

        // an empty comment is refused before any request
        int sentBefore = server.received().size();
        act.findViewById(ViewIds.tv_comment).performClick();
        CommentAct c = Robolectric.buildActivity(CommentAct.class, shadowOf(act).getNextStartedActivityForResult().intent).setup().get();
        ((EditText) c.findViewById(ViewIds.commentEdit)).setText("   ");
        TopicTest.clickable(c.getWindow().getDecorView(), "CommentSubmitClick").performClick();
        assertEquals("评论不能为空", ShadowToast.getTextOfLatestToast());
        assertEquals(sentBefore, server.received().size());

        // a reply to a comment deleted meanwhile: the server's reason is shown, the send button comes back
        CommentAct.start(act, "1002", "茶茶", "103", "7004", 1);
        CommentAct r = Robolectric.buildActivity(CommentAct.class, shadowOf(act).getNextStartedActivityForResult().intent).setup().get();
        ((EditText) r.findViewById(ViewIds.commentEdit)).setText("同感");
        View send = TopicTest.clickable(r.getWindow().getDecorView(), "CommentSubmitClick");
        send.performClick();
        waitFor(() -> "回复的评论不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.VISIBLE, send.getVisibility());
        assertFalse(r.isFinishing());
    }

    @Test
    public void moreRowLoadsTheRestAndACommenterCanBeOpenedAndPraised() {
        for (int i = 1; i <= 9; i++) { // 11 comments in all, the oldest (7004) the 11th
            JSONObject c = new JSONObject();
            c.put("id", "79" + i);
            c.put("type_id", "2");
            c.put("object_id", "1002");
            c.put("user_id", "102");
            c.put("conent", "第" + i + "条");
            // dateline 1700001001 to 1700001009.
            c.put("dateline", 1700001000L + i);
            server.add("comments", c);
        }
        TopicTest.login("13800000001");
        ProductInfoAct act = open("1002");
        waitFor(() -> texts(act).contains("第9条"));
        // the first load holds 10, so 7004 shows only after "more", which asks for page "1".
        assertFalse(texts(act).contains("灯光很柔和，推荐"));
        act.findViewById(ViewIds.moreCommentText).performClick();
        waitFor(() -> texts(act).contains("灯光很柔和，推荐"));
        assertEquals("1", server.lastRequest("comm/comments/newList").getJSONObject("params").getString("page"));

        // the row is two parents up from the comment text, so this depends on the row's layout.
        View row = (View) find(act.getWindow().getDecorView(), "底座有点轻").getParent().getParent(); // 文具君's
        row.findViewById(ViewIds.commentAvatar).performClick();
        Intent user = shadowOf(act).getNextStartedActivity();
        assertEquals(OtherPersonalAct.class.getName(), user.getComponent().getClassName());
        assertEquals("104", user.getStringExtra("userId"));
        row.findViewById(ViewIds.praiseIcon).performClick();
        // the praise count goes from nothing to "1", and the server gets object_id 7005.
        waitFor(() -> "1".equals(((TextView) row.findViewById(ViewIds.commentPraiseCount)).getText().toString()));
        assertEquals("7005", server.lastRequest("comm/comments/praise").getJSONObject("params").getString("object_id"));
    }

    @Test
    public void buyOpensTheProductPage() {
        ProductInfoAct act = open("1001");
        waitFor(() -> texts(act).contains("木质收纳盒"));
        act.findViewById(ViewIds.tv_buy).performClick();
        Intent buy = shadowOf(act).getNextStartedActivity();
        ProductBuyActivity page = Robolectric.buildActivity(ProductBuyActivity.class, buy).setup().get();
        assertTrue(texts(page).contains("木质收纳盒"));
        WebView web = (WebView) page.findViewById(ViewIds.webView);
        // buying loads web/item/1001.html from the server.
        assertEquals(server.getBaseUrl() + "web/item/1001.html", shadowOf(web).getLastLoadedUrl());
    }
}
