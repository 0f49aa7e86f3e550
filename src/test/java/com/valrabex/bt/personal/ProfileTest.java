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
import com.valrabex.bt.activity.personal.EditInfoAct;
import com.valrabex.bt.activity.personal.InterestCategoryAct;
import com.valrabex.bt.activity.personal.InterestInfoAct;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class ProfileTest extends PersonalAppTest {

    EditInfoAct editNickname(String nickname) {
        Intent intent = new Intent().putExtra("nickname", "文具君").putExtra("sign", "");
        EditInfoAct a = Robolectric.buildActivity(EditInfoAct.class, intent).setup().get();
        a.<EditText>findViewById(ViewIds.et_nickname).setText(nickname);
        click(a, "保存");
        return a;
    }

    @Test
    public void editNicknameSavesItAndReturnsIt() {
        login("13800000004");
        EditInfoAct a = editNickname("文具君2");
        waitFor(a::isFinishing);
        try {
            assertEquals("文具君2", row("users", "user_id", "104").getString("nickname"));
            assertEquals("文具君2", BtApp.getAppSettings().getUser().getNickname());
            assertEquals("文具君2", shadowOf(a).getResultIntent().getStringExtra("nickname"));
        } finally {
            row("users", "user_id", "104").put("nickname", "文具君");
        }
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
        JSONObject params = server.lastRequest("user/collectUserHobby").getJSONObject("params");
        assertEquals("61|1|1988-11-30", params.getString("hobby") + "|" + params.getString("gender") + "|" + params.getString("birth"));
        // reopened, the info screen shows the saved birthday
        InterestInfoAct info = Robolectric.buildActivity(InterestInfoAct.class, intent).setup().get();
        waitFor(() -> "1988-11-30".contentEquals(info.<TextView>findViewById(ViewIds.tv_birthday).getText()));
    }
}
