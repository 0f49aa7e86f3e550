package com.valrabex.bt.jb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.valrabex.bt.AppTest;
import com.valrabex.bt.BtApp;
import com.valrabex.bt.ViewIds;
import com.valrabex.bt.activity.setting.LoginAct;
import com.valrabex.bt.activity.topic.TopicInfoAct;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class TopicTest extends AppTest {

    static void login(String phone) {
        LoginAct act = Robolectric.buildActivity(LoginAct.class).setup().get();
        ((EditText) act.findViewById(ViewIds.phoneInput)).setText(phone);
        ((EditText) act.findViewById(ViewIds.passwordInput)).setText("123456");
        act.findViewById(ViewIds.loginButton).performClick();
        waitFor(act::isFinishing);
    }

    @Test
    public void topicShowsItsProducts() {
        Intent in = new Intent(RuntimeEnvironment.getApplication(), TopicInfoAct.class).putExtra("topic_id", "2001");
        TopicInfoAct act = Robolectric.buildActivity(TopicInfoAct.class, in).setup().get();
        waitFor(() -> texts(act).contains("藤编置物篮"));
        System.out.println(texts(act));
    }
}
