package com.valrabex.bt.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.valrabex.bt.ViewIds;
import com.valrabex.bt.activity.personal.MoveLikesProductAct;
import com.valrabex.bt.activity.personal.WishEditAct;
import com.valrabex.bt.bean.pesonal.Folder;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class FolderTest extends PersonalAppTest {

    /**
     * This returns null when 103 has no folder with that title, which is how deletion is checked.
     */
    JSONObject folder(String title) {
        return server.data("folders").stream().filter(f -> "103".equals(f.getString("user_id"))
                && title.equals(f.getString("title"))).findFirst().orElse(null);
    }

    /**
     * get() throws if 103 has no like on the product.
     */
    String boxOfLike(String productId) {
        return server.data("likes").stream().filter(l -> "103".equals(l.getString("user_id"))
                && productId.equals(l.getString("object_id"))).findFirst().get().getString("box_id");
    }

    /**
     * Only the id and title are set, which is all the screens are given here.
     */
    static Folder folder(String boxId, String title) {
        Folder f = new Folder();
        f.setBox_id(boxId);
        f.setTitle(title);
        return f;
    }

    WishEditAct edit(Intent intent, String title) {
        WishEditAct a = Robolectric.buildActivity(WishEditAct.class, intent).setup().get();
        a.<EditText>findViewById(ViewIds.wishTitle).setText(title);
        // This returns right after the click, so callers wait on the outcome themselves.
        click(a, "确认");
        return a;
    }

    @Test
    public void createFolderMoveLikeIntoItRenameAndDeleteIt() {
        login("13800000003");
        // 1002's current box serves as the default folder, and the like must end up back there.
        String def = boxOfLike("1002");
        WishEditAct create = Robolectric.buildActivity(WishEditAct.class, new Intent().putExtra("folder", new Folder())
                .putExtra("defaultFolder", folder(def, "默认"))).setup().get();
        waitFor(() -> texts(create).contains("下一步"));
        create.<EditText>findViewById(ViewIds.wishTitle).setText("旅行");
        click(create, "下一步");
        waitFor(create::isFinishing);
        assertEquals("创建成功", ShadowToast.getTextOfLatestToast());
        String box = folder("旅行").getString("box_id");

        // After creating, the screen goes on to MoveLikesProductAct for the new folder.
        Intent next = shadowOf(create).getNextStartedActivity();
        MoveLikesProductAct move = Robolectric.buildActivity(MoveLikesProductAct.class, next).setup().get();
        waitFor(() -> texts(move).contains("北欧台灯"));
        move.findViewById(ViewIds.checkToggle).performClick();
        click(move, "完成");
        // Ticking the one shown item and pressing 完成 moves like 1002 into the new box.
        waitFor(() -> box.equals(boxOfLike("1002")));

        WishEditAct rename = edit(new Intent().putExtra("folder", folder(box, "旅行")), "出行");
        waitFor(rename::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        // Renaming keeps the box id.
        assertEquals(box, folder("出行").getString("box_id"));

        WishEditAct delete = Robolectric.buildActivity(WishEditAct.class,
                new Intent().putExtra("folder", folder(box, "出行"))).setup().get();
        delete.findViewById(ViewIds.wishDelete).performClick();
        // This choice moves the folder's likes back to the default box before the folder goes.
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "将单品移动至我的喜欢").performClick();
        waitFor(delete::isFinishing);
        assertNull(folder("出行"));
        assertEquals(def, boxOfLike("1002"));
    }

    @Test
    public void badTitlesAreRefusedAndDeletingWithProductsDropsTheLikes() {
        login("13800000003");
        // The count is taken before the bad titles, so it proves neither reached the server.
        int before = server.received().size();
        edit(new Intent().putExtra("folder", new Folder()), "");
        assertEquals("标题不能为空", ShadowToast.getTextOfLatestToast());
        // This title is 16 characters, one over the limit of 15.
        edit(new Intent().putExtra("folder", new Folder()), "一二三四五六七八九十一二三四五六");
        assertEquals("标题不能超过15字符", ShadowToast.getTextOfLatestToast());
        assertEquals(before, server.received().size());

        WishEditAct first = edit(new Intent().putExtra("folder", new Folder()), "零食");
        waitFor(first::isFinishing);
        // A second folder with the same title is refused, and the screen stays open.
        WishEditAct again = edit(new Intent().putExtra("folder", new Folder()), "零食");
        waitFor(() -> "创建失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(again.isFinishing());

        String box = folder("零食").getString("box_id");
        String def = boxOfLike("1002");
        java.util.List<JSONObject> likes = new java.util.ArrayList<>();
        server.data("likes").stream().filter(l -> "103".equals(l.getString("user_id"))).forEach(likes::add);
        // All of 103's likes are put into 零食 in the server's store, so the delete has products to
        // drop.
        likes.forEach(l -> l.put("box_id", box));
        try {
            WishEditAct delete = Robolectric.buildActivity(WishEditAct.class,
                    new Intent().putExtra("folder", folder(box, "零食"))).setup().get();
            delete.findViewById(ViewIds.wishDelete).performClick();
            find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "删除心愿单和单品").performClick();
            waitFor(delete::isFinishing);
            assertNull(folder("零食"));
            assertTrue(server.data("likes").stream().noneMatch(l -> "103".equals(l.getString("user_id"))));
        } finally {
            likes.forEach(l -> l.put("box_id", def));
            // Removing first avoids duplicates if the delete never removed them.
            server.data("likes").removeAll(likes);
            server.data("likes").addAll(likes);
        }
    }
}
