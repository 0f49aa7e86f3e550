package com.valrabex.bt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.valrabex.bt.activity.pimage.PImageClipActivity;
import com.valrabex.bt.activity.pimage.PImageEditActivity;
import com.valrabex.bt.activity.pimage.PImageEditTagEditActivity;
import com.valrabex.bt.activity.pimage.PImagePickerActivity;
import com.valrabex.bt.activity.pimage.PImagePublishActivity;
import com.valrabex.bt.activity.pimage.PImageSubjectEditActivity;
import com.valrabex.bt.activity.setting.Login;
import com.valrabex.bt.bean.pimage.PImageInfo;
import com.valrabex.bt.view.pimage.StickerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class PublishTest extends AppTest {

    static View withText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return root;
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View v = withText(((ViewGroup) root).getChildAt(i), text);
            if (v != null) return v;
        }
        return null;
    }

    static void click(Activity act, String text) {
        withText(act.getWindow().getDecorView(), text).performClick();
    }

    /** Picks the album photo, clips it and opens the edit screen with it. */
    static PImageEditActivity editAlbumPhoto() throws Exception {
        PickerTest.albumPhoto();
        PImagePickerActivity picker = Robolectric.buildActivity(PImagePickerActivity.class).setup().get();
        PickerTest.cell(picker, 1).performClick();
        PImageClipActivity clip = Robolectric.buildActivity(PImageClipActivity.class,
                shadowOf(picker).getNextStartedActivity()).setup().get();
        clip.findViewById(ViewIds.confirm).performClick();
        PImageEditActivity edit = Robolectric.buildActivity(PImageEditActivity.class,
                shadowOf(clip).getNextStartedActivity()).setup().get();
        waitFor(() -> true);
        return edit;
    }

    /** Taps the picture at (fx, fy) of its size, fills the tag editor it opens with a name and price, and confirms. */
    static void addTag(PImageEditActivity edit, float fx, float fy, String name) {
        View tagView = ((ViewGroup) edit.findViewById(ViewIds.tagFrameView)).getChildAt(1);
        float x = fx * tagView.getWidth();
        float y = fy * tagView.getHeight();
        long t = SystemClock.uptimeMillis();
        tagView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        tagView.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        ShadowActivity.IntentForResult request = shadowOf(edit).getNextStartedActivityForResult();
        ActivityController<PImageEditTagEditActivity> tagC = Robolectric.buildActivity(
                PImageEditTagEditActivity.class, request.intent).setup();
        PImageEditTagEditActivity tag = tagC.get();
        waitFor(() -> tag.findViewById(ViewIds.tagMask).getAlpha() == 1f); // the panel has slid in
        ((EditText) tag.findViewById(ViewIds.etFirst)).setText(name);
        ((EditText) tag.findViewById(ViewIds.etSecond)).setText("39");
        tag.findViewById(ViewIds.titleConfirm).performClick();
        waitFor(tag::isFinishing);
        shadowOf(edit).receiveResult(request.intent, shadowOf(tag).getResultCode(), shadowOf(tag).getResultIntent());
        tagC.destroy();
        // the screen draws a frame: the tag view places its tags
        tagView.draw(new Canvas(Bitmap.createBitmap(tagView.getWidth(), tagView.getHeight(), Bitmap.Config.ARGB_8888)));
    }

    @Test
    public void pickClipTagAndPublishPhotoPost() throws Exception {
        String token = logIn("13800000002", "123456").getAccess_token();
        PImageEditActivity edit = editAlbumPhoto();
        addTag(edit, 0.5f, 0.25f, "木质收纳盒");
        click(edit, "下一步");
        PImagePublishActivity publish = Robolectric.buildActivity(PImagePublishActivity.class,
                shadowOf(edit).getNextStartedActivity()).setup().get();
        waitFor(() -> server.lastRequest("community/post/editorRecTags") != null);

        click(publish, "新建话题"); // a subject of one's own becomes the post's tag
        ShadowActivity.IntentForResult request = shadowOf(publish).getNextStartedActivityForResult();
        PImageSubjectEditActivity left = Robolectric.buildActivity(PImageSubjectEditActivity.class,
                request.intent).setup().get();
        left.getExDecorView().getLeftLayout().getChildAt(0).performClick(); // its back arrow leaves it
        waitFor(left::isFinishing);
        PImageSubjectEditActivity subject = Robolectric.buildActivity(PImageSubjectEditActivity.class,
                request.intent).setup().get();
        ((EditText) subject.findViewById(ViewIds.etSubjectName)).setText("收纳");
        click(subject, "确认");
        waitFor(subject::isFinishing);
        shadowOf(publish).receiveResult(request.intent, shadowOf(subject).getResultCode(),
                shadowOf(subject).getResultIntent());

        ((EditText) publish.findViewById(ViewIds.etContent)).setText("新买的收纳盒");
        click(publish, "发布");
        waitFor(publish::isFinishing);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());

        // the picture went to the Qiniu upload with the key the token was given for, then the post was added
        String key = server.lastRequest("upload").getJSONObject("params").getString("key");
        assertTrue(key.startsWith("post/102/"));
        JSONObject add = server.lastRequest("community/post/add").getJSONObject("params");
        assertEquals("新买的收纳盒", add.getString("content"));
        assertEquals("收纳", add.getString("tags"));
        JSONObject pic = com.alibaba.fastjson.JSON.parseArray(add.getString("pics")).getJSONObject(0);
        assertEquals(server.getBaseUrl() + "img/" + key, pic.getString("url"));
        JSONObject tag = pic.getJSONArray("tags").getJSONObject(0);
        assertEquals("木质收纳盒", tag.getString("text2"));
        assertEquals(0.5f, tag.getFloatValue("x"), 0.01f);
        assertEquals(0.25f, tag.getFloatValue("y"), 0.01f);

        // a later list of the user's posts shows it
        try (InputStream in = new URL(server.getBaseUrl() + "community/post/listMyPost?oauth_token=" + token).openStream()) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("新买的收纳盒"));
        }
    }

    @Test
    public void editFiltersStickersNeedsATagAndPublishNeedsLoginAndAcceptedPost() throws Exception {
        PImageEditActivity edit = editAlbumPhoto();
        ImageView photo = edit.findViewById(ViewIds.ivPhoto);
        Object original = photo.getDrawable();
        click(edit, "滤镜"); // a filter (the second of the list) replaces the picture
        ((ViewGroup) edit.findViewById(ViewIds.rvFilter)).getChildAt(2).findViewById(ViewIds.image).performClick();
        assertNotSame(original, photo.getDrawable());
        click(edit, "贴纸"); // a sticker of the first package goes onto the picture
        ((ViewGroup) edit.findViewById(ViewIds.rvStickerPackage)).getChildAt(1).findViewById(ViewIds.image).performClick();
        ListView stickers = ShadowDialog.getLatestDialog().findViewById(ViewIds.sticker_list);
        waitFor(() -> stickers.getChildCount() > 1);
        ((ViewGroup) stickers.getChildAt(1)).getChildAt(0).performClick();
        assertEquals(1, ((StickerView) edit.findViewById(ViewIds.stickerView)).getStickerCount());

        click(edit, "下一步"); // no tag yet: the hint to tap the picture shows, nothing is published
        waitFor(() -> edit.findViewById(ViewIds.flTagHint).getVisibility() == View.VISIBLE);
        assertNull(shadowOf(edit).getNextStartedActivity());
        assertFalse(edit.isFinishing());

        PImageInfo image = new PImageInfo();
        image.setImagePath(PickerTest.albumPhoto());
        Intent intent = new Intent().putExtra("pImageInfo", image).putExtra("topicId", "999");
        PImagePublishActivity publish = Robolectric.buildActivity(PImagePublishActivity.class, intent).setup().get();
        click(publish, "发布"); // logged out: the login screen opens instead
        assertEquals(Login.class.getName(), shadowOf(publish).getNextStartedActivity().getComponent().getClassName());
        assertNull(server.lastRequest("base/upload/postPicToken"));

        logIn("13800000002", "123456");
        int posts = server.data("posts").size();
        click(publish, "发布"); // the picture uploads, but the server refuses the post (no topic 999)
        waitFor(() -> "发布失败，请重试！".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(server.lastRequest("upload") != null);
        assertFalse(publish.isFinishing());
        assertEquals(posts, server.data("posts").size());
    }
}
