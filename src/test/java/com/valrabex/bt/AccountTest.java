package com.valrabex.bt;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.valrabex.bt.activity.setting.*;
import com.valrabex.bt.config.AppState;
import com.valrabex.bt.weibo.BantangWeibo;
import com.valrabex.bt.wxapi.WXEntryBaseActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

public class AccountTest extends AppTest {

    static <T extends Activity> T open(Class<T> c, Intent i) {
        return Robolectric.buildActivity(c, i).setup().get();
    }

    static void type(Activity act, int id, String text) {
        ((TextView) act.findViewById(id)).setText(text);
    }

    static void toast(String text) {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    String oauthType() {
        return server.lastRequest("user/oauth").getJSONObject("params").getString("type");
    }

    @Test
    public void loginWithPhoneAndPassword() {
        assertEquals("102", logIn("13800000002", "123456").getUser_id());
        assertEquals("阿木", BtApp.getAppSettings().getUser().getNickname());
    }

    @Test
    public void wrongPasswordIsRefusedWithServersMessage() {
        LoginAct act = open(LoginAct.class, null);
        type(act, ViewIds.phoneInput, "13800000001");
        type(act, ViewIds.passwordInput, "1234");
        Object before = server.lastRequest("user/login");
        act.findViewById(ViewIds.loginButton).performClick();
        assertEquals("密码长度为6~15字符", ShadowToast.getTextOfLatestToast());
        assertSame(before, server.lastRequest("user/login"));
        type(act, ViewIds.passwordInput, "654321");
        act.findViewById(ViewIds.loginButton).performClick();
        toast("密码错误");
        assertFalse(act.isFinishing() || BtApp.getAppSettings().getUser().isLogin());
    }

    @Test
    public void registerCountsDownTheSmsCodeAndRefusesAWrongOne() {
        RegisterAct act = open(RegisterAct.class, null);
        TextView send = act.findViewById(ViewIds.sendCodeButton);
        type(act, ViewIds.phoneInput, "13900000009");
        send.performClick();
        waitFor(() -> !send.isEnabled());
        assertEquals("60 s", send.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(59));
        assertEquals("1 s", send.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(send.isEnabled());
        type(act, ViewIds.passwordInput, "abcdef");
        type(act, ViewIds.verifyCodeInput, "9999");
        act.findViewById(ViewIds.registerButton).performClick();
        toast("验证码错误");
        type(act, ViewIds.verifyCodeInput, "1234");
        act.findViewById(ViewIds.registerButton).performClick();
        waitFor(act::isFinishing);
        assertEquals("13900000009", server.data("users").stream().filter(u -> u.getString("user_id")
                .equals(BtApp.getAppSettings().getUser().getUser_id())).findFirst().get().getString("username"));
        assertTrue(BtApp.getAppSettings().getUser().isFirstLogin());
    }

    @Test
    public void forgottenPasswordIsResetWithSmsCode() {
        ForgetAct forget = open(ForgetAct.class, null);
        type(forget, ViewIds.ak, "13800000004");
        forget.findViewById(ViewIds.P).performClick();
        waitFor(() -> !forget.findViewById(ViewIds.P).isEnabled());
        type(forget, ViewIds.aj, "1234");
        forget.findViewById(ViewIds.S).performClick();
        ForgetEntryPassAct entry = open(ForgetEntryPassAct.class, shadowOf(forget).getNextStartedActivity());
        type(entry, ViewIds.al, "123456");
        entry.findViewById(ViewIds.S).performClick();
        waitFor(entry::isFinishing);
        assertEquals("104", BtApp.getAppSettings().getUser().getUser_id());
        TextView phone = open(LoginAct.class, null).findViewById(ViewIds.phoneInput);
        assertEquals("13800000004", phone.getText().toString());
    }

    @Test
    public void logoutClearsTheUser() {
        logIn("13800000001", "123456");
        SettingAct settings = open(SettingAct.class, null);
        settings.findViewById(ViewIds.logoutLayout).performClick();
        assertFalse(BtApp.getAppSettings().getUser().isLogin());
        assertTrue(settings.isFinishing());
    }

    @Test
    public void qqWeiboWeixinAndTaobaoSignIn() {
        Login qq = open(Login.class, null);
        qq.findViewById(ViewIds.cb).performClick();
        waitFor(qq::isFinishing);
        assertEquals("2", oauthType());
        assertTrue(BtApp.getAppSettings().getUser().isLogin());

        BtApp.getAppSettings().setShareWeibo(true);
        Login weibo = open(Login.class, null);
        weibo.findViewById(ViewIds.cg).performClick();
        Intent auth = shadowOf(weibo).getNextStartedActivity();
        shadowOf(weibo).receiveResult(auth, shadowOf(open(BantangWeibo.class, auth)).getResultCode(), null);
        waitFor(weibo::isFinishing);
        assertEquals("3", oauthType());

        AppState.weixinHost = server.getBaseUrl();
        try {
            ActivityController<Login> wx = Robolectric.buildActivity(Login.class).setup();
            wx.get().findViewById(ViewIds.cn).performClick();
            open(WXEntryBaseActivity.class, shadowOf(wx.get()).getNextStartedActivity());
            wx.pause().resume();
            waitFor(wx.get()::isFinishing);
            assertEquals("1", oauthType());
        } finally {
            AppState.weixinHost = "https://api.weixin.qq.com/";
        }

        SettingAct settings = open(SettingAct.class, null);
        settings.findViewById(ViewIds.taobaoLayout).performClick();
        assertEquals("切换淘宝帐号", ((TextView) settings.findViewById(ViewIds.loginStatusText)).getText().toString());
    }
}
