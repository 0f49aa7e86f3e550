package com.valrabex.bt.catalog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tencent.tauth.Tencent;
import com.valrabex.bt.AppTest;
import com.valrabex.bt.DrawableRes;
import com.valrabex.bt.ViewIds;
import com.valrabex.bt.activity.community.PostInfoAct;
import com.valrabex.bt.activity.product.ProductInfoAct;
import com.valrabex.bt.activity.setting.LoginAct;
import com.valrabex.bt.activity.setting.Login;
import com.valrabex.bt.activity.topic.TopicInfoAct;
import com.valrabex.bt.activity.topic.TopicInfoPeasonalLikeAct;
import com.valrabex.bt.activity.topic.TopicListForCategorySceneAct;
import com.valrabex.bt.activity.topic.TopicListForIdsAct;
import com.valrabex.bt.bean.community.post.PostInfo;
import com.valrabex.bt.bean.topic.TopicCategory;
import com.valrabex.stub.server.ApiServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** a tall screen, so the lists lay out all their rows */
@Config(qualifiers = "w360dp-h3000dp")
public class TopicTest extends AppTest {

    public static void login(String phone) {
        LoginAct act = Robolectric.buildActivity(LoginAct.class).setup().get();
        ((EditText) act.findViewById(ViewIds.phoneInput)).setText(phone);
        ((EditText) act.findViewById(ViewIds.passwordInput)).setText("123456");
        act.findViewById(ViewIds.loginButton).performClick();
        waitFor(act::isFinishing);
    }

    /** the view in the tree whose click listener is of the named class */
    static View clickable(View v, String listener) {
        View.OnClickListener l = shadowOf(v).getOnClickListener();
        if (l != null && l.getClass().getSimpleName().equals(listener)) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = clickable(((ViewGroup) v).getChildAt(i), listener);
            if (found != null) return found;
        }
        return null;
    }

    static TopicInfoAct open(String topicId) {
        Intent in = new Intent(RuntimeEnvironment.getApplication(), TopicInfoAct.class).putExtra("topic_id", topicId);
        return Robolectric.buildActivity(TopicInfoAct.class, in).setup().get();
    }

    static <T extends Activity> T start(Class<T> c, Intent in) {
        in.setClass(RuntimeEnvironment.getApplication(), c);
        return Robolectric.buildActivity(c, in).setup().get();
    }

    static int likeIcon(TopicInfoAct act) {
        ImageView like = (ImageView) clickable(act.getWindow().getDecorView(), "LikeClickListener");
        return shadowOf(like.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void topicShowsItsProductsAndLikeRoundTrips() {
        login("13800000002");
        TopicInfoAct act = open("2001");
        waitFor(() -> texts(act).contains("藤编置物篮"));
        assertTrue(texts(act).contains("让桌面清爽起来的收纳好物"));
        assertTrue(texts(act).contains("木质收纳盒"));
        assertEquals(DrawableRes.ic_topic_like, likeIcon(act));

        View like = clickable(act.getWindow().getDecorView(), "LikeClickListener");
        like.performClick();
        waitFor(() -> hasLike(server, "102", "2001"));
        assertEquals(DrawableRes.ic_topic_liked, likeIcon(act));
        like.performClick();
        waitFor(() -> !hasLike(server, "102", "2001"));
        assertEquals(DrawableRes.ic_topic_like, likeIcon(act));

        ProductTest.tap(act.getWindow().getDecorView(), "12"); // 木质收纳盒's likes
        waitFor(() -> hasLike(server, "102", "1001"));
        assertTrue(texts(act).contains("13"));
    }

    @Test
    public void productListTopicShowsItsProductsAndTheirTaps() {
        JSONObject post = new JSONObject(server.data("posts").get(1));
        post.put("id", "5009");
        post.put("content", "台灯下的书桌");
        post.put("tags", JSON.parseArray("[{\"id\": \"84\", \"name\": \"灯具\"}]"));
        server.add("posts", post);
        JSONObject second = (JSONObject) post.clone();
        second.put("id", "5010");
        second.put("content", "床头的小夜灯");
        server.add("posts", second);
        login("13800000001");
        TopicInfoAct act = open("2003");
        waitFor(() -> texts(act).contains("北欧台灯"));
        assertTrue(texts(act).contains("暖光护眼，夜读好伴侣"));

        // a row's like adds it to 我的喜欢; the next tap offers the folders and moves it into the one picked
        act.findViewById(ViewIds.tv_likes).performClick();
        waitFor(() -> hasLike(server, "101", "1002"));
        act.findViewById(ViewIds.tv_likes).performClick();
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        waitFor(() -> texts(picker).contains("默认心愿单"));
        ProductTest.tap(picker, "默认心愿单");
        waitFor(() -> server.lastRequest("users/likes/move") != null);
        JSONObject move = server.lastRequest("users/likes/move").getJSONObject("params");
        assertEquals("1002", move.getString("product_id"));
        assertTrue(server.data("folders").stream().anyMatch(f -> "101".equals(f.getString("user_id"))
                && "默认心愿单".equals(f.getString("title")) && f.getString("box_id").equals(move.getString("to_box_id"))));

        // its comments open the product's page with them, its likers their list
        act.findViewById(ViewIds.tv_comments).performClick();
        Intent comments = shadowOf(act).getNextStartedActivity();
        assertEquals(ProductInfoAct.class.getName(), comments.getComponent().getClassName());
        assertEquals("1002", comments.getStringExtra("productId"));
        act.findViewById(ViewIds.fl_likes).performClick();
        Intent likers = shadowOf(act).getNextStartedActivity();
        assertEquals(TopicInfoPeasonalLikeAct.class.getName(), likers.getComponent().getClassName());
        assertEquals("1002", likers.getStringExtra("productId"));

        // the users' posts with the topic's tags: a post's author and its comments open
        act.findViewById(ViewIds.fl_tab_right).performClick();
        waitFor(() -> texts(act).contains("台灯下的书桌"));
        act.findViewById(ViewIds.imgHead).performClick();
        assertEquals("103", shadowOf(act).getNextStartedActivity().getStringExtra("userId"));
        act.findViewById(ViewIds.tvCommentsNumber).performClick();
        assertEquals(PostInfoAct.class.getName(), shadowOf(act).getNextStartedActivity().getComponent().getClassName());

        // each post's share offers that post, not the one shared before it
        ListView posts = act.findViewById(ViewIds.post_list);
        List<String> tapped = new ArrayList<>();
        List<String> shared = new ArrayList<>();
        for (int i = 0; i < posts.getAdapter().getCount(); i++) {
            Object item = posts.getAdapter().getItem(i);
            if (item instanceof PostInfo && !tapped.contains(((PostInfo) item).getContent())) {
                tapped.add(((PostInfo) item).getContent());
                posts.getAdapter().getView(i, null, posts).findViewById(ViewIds.tvShare).performClick();
                ShadowDialog.getLatestDialog().findViewById(ViewIds.tvShareQzone).performClick();
                shared.add(Tencent.lastShare.getString("summary"));
            }
        }
        assertEquals(Arrays.asList("台灯下的书桌", "床头的小夜灯"), shared);
    }

    @Test
    public void topicListsShowTheirTopics() {
        Activity ids = start(TopicListForIdsAct.class, new Intent().putExtra("ids", "2002,2004").putExtra("title", "精选"));
        waitFor(() -> texts(ids).contains("手账党的文具清单"));
        assertTrue(texts(ids).contains("一个人的下午茶"));
        assertFalse(texts(ids).contains("让桌面清爽起来的收纳好物"));

        TopicCategory desk = new TopicCategory();
        desk.setId("52");
        desk.setName("办公桌");
        Intent sceneIntent = new Intent(RuntimeEnvironment.getApplication(), TopicListForCategorySceneAct.class);
        // turned, the screen is made again: its pages still ask for the scene's topics
        Activity scene = Robolectric.buildActivity(TopicListForCategorySceneAct.class, sceneIntent.putExtra("category", desk))
                .setup().recreate().get();
        waitFor(() -> texts(scene).contains("手账党的文具清单"));
        assertTrue(texts(scene).contains("让桌面清爽起来的收纳好物"));
        assertFalse(texts(scene).contains("一个人的下午茶"));

        Activity likers = start(TopicInfoPeasonalLikeAct.class, new Intent().putExtra("productId", "1002"));
        waitFor(() -> texts(likers).contains("茶茶"));
        assertTrue(texts(likers).contains("阿木"));
    }

    @Test
    public void unknownTopicFailsAndLikeNeedsLogin() {
        TopicInfoAct missing = open("9999");
        waitFor(() -> "专题不存在".equals(ShadowToast.getTextOfLatestToast()));

        TopicInfoAct act = open("2002");
        waitFor(() -> texts(act).contains("抹茶曲奇"));
        int sent = server.received().size();
        clickable(act.getWindow().getDecorView(), "LikeClickListener").performClick();
        assertEquals(Login.class.getName(), shadowOf(act).getNextStartedActivity().getComponent().getClassName());
        assertEquals(sent, server.received().size());
    }

    static boolean hasLike(ApiServer server, String user, String object) {
        return server.data("likes").stream().anyMatch(l -> user.equals(l.getString("user_id")) && object.equals(l.getString("object_id")));
    }
}
