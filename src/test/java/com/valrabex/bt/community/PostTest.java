package com.valrabex.bt.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.rentalor.asyncimage.AsyncImageView;
import com.valrabex.bt.DrawableRes;
import com.valrabex.bt.ViewIds;
import com.valrabex.bt.activity.community.PostInfoAct;
import com.valrabex.bt.activity.community.post.PostCommentAct;
import com.valrabex.bt.activity.community.post.PostTagListAct;
import com.valrabex.bt.activity.personal.OtherPersonalAct;
import com.valrabex.bt.activity.setting.ReportAct;
import com.valrabex.bt.view.pimage.TagFrameView;
import com.valrabex.bt.view.pimage.TagView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.URLEncoder;

public class PostTest extends CommunityAppTest {

    @Test
    public void postShowsItsContentAndCommentsThenCollectAndFollowToggle() throws Exception {
        login("13800000001");
        PostInfoAct post = open(a -> PostInfoAct.start(a, "5002"));
        waitFor(() -> texts(post).contains("抹茶曲奇配冷泡乌龙，完美"));
        assertTrue(texts(post).contains("茶茶"));
        assertEquals("1", post.<TextView>findViewById(ViewIds.tv_header_comment_count).getText().toString());
        ListView list = (ListView) rowOf(post.getWindow().getDecorView(), "抹茶曲奇配冷泡乌龙，完美").getParent();
        list.setSelection(list.getCount() - 1); // below the picture: the comments
        // ListView builds only the rows in view, so 看饿了 exists only after the scroll.
        waitFor(() -> texts(post).contains("看饿了"));
        // a commenter's avatar and name open their page
        View row = (View) find(post.getWindow().getDecorView(), "看饿了").getParent();
        // Both the avatar and the nickname must open 104's page. Each click's Intent is taken
        // before the next click.
        for (int id : new int[] {ViewIds.avatar, ViewIds.comment_nickname}) {
            row.findViewById(id).performClick();
            Intent user = shadowOf(post).getNextStartedActivity();
            assertEquals(OtherPersonalAct.class.getName(), user.getComponent().getClassName());
            assertEquals("104", user.getStringExtra("userId"));
        }
        // 101 has collected it: the first click takes it back, the next collects it again
        post.findViewById(ViewIds.v_header_collect).performClick();
        waitFor(() -> !has("likes", "user_id", "101", "object_id", "5002"));
        post.findViewById(ViewIds.v_header_collect).performClick();
        waitFor(() -> has("likes", "user_id", "101", "object_id", "5002"));
        // 101 does not follow the author 103: the first click follows, the next unfollows
        View follow = post.findViewById(ViewIds.tv_header_follow);
        follow.performClick();
        waitFor(() -> has("follows", "user_id", "101", "friend_id", "103"));
        // The background changes only after the server replies, so it is waited for separately
        // from the stored follow.
        waitFor(() -> shadowOf(follow.getBackground()).getCreatedFromResId() == DrawableRes.followedBg);
        follow.performClick();
        // Ending unfollowed leaves 101 as it started for later tests.
        waitFor(() -> !has("follows", "user_id", "101", "friend_id", "103"));
    }

    @Test
    public void ownPostIsDeletedAfterConfirming() throws Exception {
        login("13800000001");
        // The post is made straight on the server so 101 owns it, and no fixture post is deleted.
        String id = call("community/post/add", "pics=x.png&content=to-delete").getString("post_id");
        PostInfoAct post = open(a -> PostInfoAct.start(a, id));
        // The delete control appears only for one's own post and only after loading, so wait for
        // its listener too.
        waitFor(() -> texts(post).contains("to-delete") && withListener(post.getWindow().getDecorView(), "DeletePostClickListener") != null);
        withListener(post.getWindow().getDecorView(), "DeletePostClickListener").performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        find(confirm.getWindow().getDecorView(), "是的！").performClick();
        waitFor(post::isFinishing);
        assertEquals(id, last("community/post/delete").getString("id"));
        // The server's store is checked as well as the request.
        assertTrue(server.data("posts").stream().noneMatch(p -> id.equals(p.getString("id"))));
        // someone else's post offers no delete
        PostInfoAct other = open(a -> PostInfoAct.start(a, "5002"));
        waitFor(() -> texts(other).contains("抹茶曲奇配冷泡乌龙，完美"));
        assertNull(withListener(other.getWindow().getDecorView(), "DeletePostClickListener"));
    }

    @Test
    public void commentNeedsTextThenIsSent() throws Exception {
        login("13800000001");
        PostCommentAct comment = open(a -> PostCommentAct.startForComment(a, "5002", 1));
        // The count is taken before the click, so the empty send is shown to send nothing.
        long comments = sent("comm/comments/edit");
        find(comment.getWindow().getDecorView(), "发送").performClick();
        assertEquals("评论不能为空", ShadowToast.getTextOfLatestToast());
        assertEquals(comments, sent("comm/comments/edit"));
        ((EditText) comment.findViewById(ViewIds.commentEdit)).setText("看起来好好吃");
        find(comment.getWindow().getDecorView(), "发送").performClick();
        waitFor(comment::isFinishing);
        // "conent" is the field name as the server stores it.
        assertTrue(has("comments", "object_id", "5002", "conent", "看起来好好吃"));
        // Removing the comment keeps 5002's comment count at 1, which the first test checks.
        call("comm/comments/delete", "id=" + server.data("comments").stream()
                .filter(c -> "看起来好好吃".equals(c.getString("conent"))).findFirst().get().getString("id"));
        // a refused comment shows the server's reason and stays open
        PostCommentAct gone = open(a -> PostCommentAct.startForComment(a, "9999", 1));
        ((EditText) gone.findViewById(ViewIds.commentEdit)).setText("还在吗");
        find(gone.getWindow().getDecorView(), "发送").performClick();
        waitFor(() -> "内容不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!gone.isFinishing() && find(gone.getWindow().getDecorView(), "发送") != null);
    }

    @Test
    public void reportNeedsAReason() throws Exception {
        login("13800000001");
        ReportAct report = open(a -> ReportAct.start(a, "5002", 4));
        // The count is taken before the click, so the reasonless submit is shown to send nothing.
        long reports = sent("report/add");
        find(report.getWindow().getDecorView(), "提交").performClick();
        assertEquals("请选择或填写举报理由", ShadowToast.getTextOfLatestToast());
        assertEquals(reports, sent("report/add"));
        ((RadioButton) report.findViewById(ViewIds.reportReasonFirst)).setChecked(true);
        find(report.getWindow().getDecorView(), "提交").performClick();
        waitFor(() -> sent("report/add") == reports + 1);
        JSONObject sent = last("report/add");
        assertEquals("5002", sent.getString("object_id"));
        assertEquals("1", sent.getString("option"));
    }

    @Test
    public void postShowsAllItsPicturesAndTagsAndATagOpensItsPosts() throws Exception {
        login("13800000001");
        String pics = "[{'url':'p1.png','tags':[{'text2':'木质收纳盒','x':0.5,'y':0.5}]},{'url':'p2.png'},{'url':'p3.png'}]";
        String tags = "[{'id':'83','name':'下午茶'},{'id':'81','name':'收纳'}]";
        // The JSON is URL-encoded because call() appends params raw.
        String id = call("community/post/add", "content=three&pics=" + URLEncoder.encode(pics, "UTF-8")
                + "&tags=" + URLEncoder.encode(tags, "UTF-8")).getString("post_id");
        PostInfoAct post = open(a -> PostInfoAct.start(a, id));
        waitFor(() -> texts(post).contains("three"));
        ViewPager pager = post.findViewById(ViewIds.vpPicture);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(View.VISIBLE, post.findViewById(ViewIds.vpi).getVisibility());
        // This depends on the page layout: the tag frame is the page's second child.
        TagView onFirst = ((TagFrameView) ((ViewGroup) pager.getChildAt(0)).getChildAt(1)).getTagView();
        assertEquals("木质收纳盒", onFirst.getTags().get(0).getText2());
        for (int i = 1; i <= 3; i++) { // each page shows its picture
            pager.setCurrentItem(i - 1);
            // A picture counts as shown once its full URL under img/ is in the image cache.
            String url = server.getBaseUrl() + "img/p" + i + ".png";
            waitFor(() -> AsyncImageView.isImageCached(url));
        }
        View decor = post.getWindow().getDecorView();
        assertTrue(find(decor, "收纳") != null);
        find(decor, "下午茶").performClick();
        // The tag click started PostTagListAct from post, and open() replays that Intent from a
        // host.
        PostTagListAct tag = open(a -> a.startActivity(shadowOf(post).getNextStartedActivity()));
        waitFor(() -> texts(tag).contains("three"));
        // 83 is the id given to 下午茶 in tags.
        assertEquals("83", last("community/post/listByTag").getString("tag_id"));
    }
}
