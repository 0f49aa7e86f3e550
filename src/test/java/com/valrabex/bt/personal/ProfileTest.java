package com.valrabex.bt.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.valrabex.bt.BtApp;
import com.valrabex.bt.ViewIds;
import com.valrabex.bt.activity.main.MainAct;
import com.valrabex.bt.activity.personal.EditInfoAct;
import com.valrabex.bt.activity.personal.InterestCategoryAct;
import com.valrabex.bt.activity.personal.InterestInfoAct;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

public class ProfileTest extends PersonalAppTest {

    EditInfoAct editNickname(String nickname) {
        return editNickname(new Intent().putExtra("nickname", "文具君").putExtra("sign", ""), nickname);
    }

    EditInfoAct editNickname(Intent intent, String nickname) {
        EditInfoAct a = Robolectric.buildActivity(EditInfoAct.class, intent).setup().get();
        a.<EditText>findViewById(ViewIds.et_nickname).setText(nickname);
        click(a, "保存");
        return a;
    }

    @Test
    public void nicknameEditedFromThePersonalTabIsSavedAndShownOnItsHeader() {
        login("13800000004");
        MainAct main = personalTab();
        // the title and, once the user's info is in, the header show the nickname
        waitFor(() -> texts(main).split("文具君").length == 3);
        ShadowActivity.IntentForResult edit = editMenu(main, "修改昵称和个性签名");
        EditInfoAct a = editNickname(edit.intent, "文具君2");
        waitFor(a::isFinishing);
        assertEquals("文具君2", row("users", "user_id", "104").getString("nickname"));
        assertEquals("文具君2", BtApp.getAppSettings().getUser().getNickname());
        shadowOf(main).receiveResult(edit.intent, shadowOf(a).getResultCode(), shadowOf(a).getResultIntent());
        assertEquals(3, texts(main).split("文具君2").length);
    }

    @Test
    public void nicknameWithinItsByteLimitIsSavedWhole() {
        login("13800000004");
        EditInfoAct a = editNickname("Stationery Fan"); // 14 of the 20 bytes
        waitFor(a::isFinishing);
        assertEquals("Stationery Fan", row("users", "user_id", "104").getString("nickname"));
    }

    @Test
    public void emptyOrTakenNicknameIsNotSaved() {
        login("13800000004");
        int before = server.received().size();
        assertFalse(editNickname("").isFinishing());
        assertEquals(before, server.received().size());

        int toasts = ShadowToast.shownToastCount();
        EditInfoAct taken = editNickname("小糖");
        waitFor(() -> ShadowToast.shownToastCount() > toasts);
        assertFalse(taken.isFinishing());
        assertEquals("文具君", row("users", "user_id", "104").getString("nickname"));
        assertEquals("文具君", BtApp.getAppSettings().getUser().getNickname());
    }

    @Test
    public void chosenInterestsAreSentWithGenderAndBirthdayWhichShowsOnReopening() {
        login("13800000004");
        Intent intent = new Intent().putExtra("gender", "1").putExtra("birthday", "1988-11-30")
                .putExtra("ids", "").putExtra("isEditModel", true);
        InterestCategoryAct a = Robolectric.buildActivity(InterestCategoryAct.class, intent).setup().get();
        View commit = a.findViewById(ViewIds.tv_commit);
        waitFor(() -> a.findViewById(ViewIds.itemFirst) != null);
        assertFalse(commit.isEnabled());
        a.findViewById(ViewIds.itemFirst).performClick();
        assertTrue(commit.isEnabled());
        commit.performClick();
        waitFor(() -> shadowOf(a).getResultCode() == Activity.RESULT_OK);
        assertTrue(a.isFinishing()); // the info screen waits for this to close
        JSONObject params = server.lastRequest("user/collectUserHobby").getJSONObject("params");
        assertEquals("61|1|1988-11-30", params.getString("hobby") + "|" + params.getString("gender") + "|" + params.getString("birth"));
        // reopened, the info screen shows the saved birthday
        InterestInfoAct info = Robolectric.buildActivity(InterestInfoAct.class, intent).setup().get();
        waitFor(() -> "1988-11-30".contentEquals(info.<TextView>findViewById(ViewIds.tv_birthday).getText()));
    }
}
