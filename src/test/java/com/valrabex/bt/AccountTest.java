package com.valrabex.bt;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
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

    /**
     * setup takes the activity through create, start and resume, so its views are laid out and
     * usable.
     */
    static <T extends Activity> T open(Class<T> c, Intent i) {
        return Robolectric.buildActivity(c, i).setup().get();
    }

    static void type(Activity act, int id, String text) {
        ((TextView) act.findViewById(id)).setText(text);
    }

    /**
     * The toast comes only after the server's reply, so this runs the looper until it shows.
     */
    static void toast(String text) {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * The oauth type of the latest user/oauth call, as the app sent it.
     */
    String oauthType() {
        return server.lastRequest("user/oauth").getJSONObject("params").getString("type");
    }

    @Test
    public void loginWithPhoneAndPassword() {
        // User 102 and its nickname come from stubs/server-data.json.
        assertEquals("102", logIn("13800000002", "123456").getUser_id());
        assertEquals("阿木", BtApp.getAppSettings().getUser().getNickname());
    }

    @Test
    public void wrongPasswordIsRefusedWithServersMessage() {
        LoginAct act = open(LoginAct.class, null);
        View root = act.getWindow().getDecorView();
        typeInto(root, "请输入手机号", "13800000001");
        // "1234" has 4 characters, under the 6 minimum, so the app refuses it without a request.
        typeInto(root, "请输入密码（6~15字符）", "1234");
        Object before = server.lastRequest("user/login");
        clickText(root, "登录");
        assertEquals("密码长度为6~15字符", ShadowToast.getTextOfLatestToast());
        // The same object as before the click means no login request reached the server.
        assertSame(before, server.lastRequest("user/login"));
        typeInto(root, "请输入密码（6~15字符）", "654321");
        clickText(root, "登录");
        toast("密码错误");
        assertFalse(act.isFinishing() || BtApp.getAppSettings().getUser().isLogin());
    }

    @Test
    public void registerCountsDownTheSmsCodeAndRefusesAWrongOne() {
        RegisterAct act = open(RegisterAct.class, null);
        TextView send = act.findViewById(ViewIds.sendCodeButton);
        typeInto(send.getRootView(), "请输入手机号", "13900000009");
        clickText(send.getRootView(), "获取验证码");
        waitFor(() -> !send.isEnabled());
        // The countdown starts at 60 and drops one a second, so 59 seconds later it shows "1 s".
        assertEquals("60 s", send.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(59));
        assertEquals("1 s", send.getText().toString());
        // At 60 seconds the button is enabled again with its first label.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(send.isEnabled());
        assertEquals("获取验证码", send.getText().toString());
        typeInto(send.getRootView(), "请输入密码（6~15字符）", "abcdef");
        // The server accepts only "1234" as the code, so "9999" is refused.
        typeInto(send.getRootView(), "请输入验证码", "9999");
        clickText(send.getRootView(), "注册");
        toast("验证码错误");
        typeInto(send.getRootView(), "请输入验证码", "1234");
        clickText(send.getRootView(), "注册");
        waitFor(act::isFinishing);
        // The new user's username is the phone typed at registration.
        assertEquals("13900000009", server.data("users").stream().filter(u -> u.getString("user_id")
                .equals(BtApp.getAppSettings().getUser().getUser_id())).findFirst().get().getString("username"));
        assertTrue(BtApp.getAppSettings().getUser().isFirstLogin());
    }

    @Test
    public void forgottenPasswordIsResetWithSmsCode() {
        ForgetAct forget = open(ForgetAct.class, null);
        View root = forget.getWindow().getDecorView();
        typeInto(root, "请输入手机号", "13800000004");
        clickText(root, "获取验证码");
        waitFor(() -> !forget.findViewById(ViewIds.P).isEnabled());
        typeInto(root, "请输入验证码", "1234");
        clickText(root, "下一步");
        // The new password is entered in a second activity, opened here with the intent ForgetAct
        // started.
        ForgetEntryPassAct entry = open(ForgetEntryPassAct.class, shadowOf(forget).getNextStartedActivity());
        typeInto(entry.getWindow().getDecorView(), "请输入新密码（6~15字符）", "123456");
        clickText(entry.getWindow().getDecorView(), "确定");
        waitFor(entry::isFinishing);
        assertEquals("104", BtApp.getAppSettings().getUser().getUser_id());
        // After the reset, the login screen shows the last phone number.
        TextView phone = open(LoginAct.class, null).findViewById(ViewIds.phoneInput);
        assertEquals("13800000004", phone.getText().toString());
    }

    @Test
    public void logoutClearsTheUser() {
        logIn("13800000001", "123456");
        SettingAct settings = open(SettingAct.class, null);
        clickText(settings.getWindow().getDecorView(), "退出登录");
        assertFalse(BtApp.getAppSettings().getUser().isLogin());
        assertTrue(settings.isFinishing());
    }

    @Test
    public void qqWeiboWeixinAndTaobaoSignIn() {
        Login qq = open(Login.class, null);
        clickText(qq.getWindow().getDecorView(), "QQ登录");
        waitFor(qq::isFinishing);
        // The QQ login sends type "2", Weibo "3" and WeChat "1".
        assertEquals("2", oauthType());
        assertTrue(BtApp.getAppSettings().getUser().isLogin());

        BtApp.getAppSettings().setShareWeibo(true);
        Login weibo = open(Login.class, null);
        clickText(weibo.getWindow().getDecorView(), "微博登录");
        Intent auth = shadowOf(weibo).getNextStartedActivity();
        // The Weibo screen's result code goes back to Login as the answer to its request.
        shadowOf(weibo).receiveResult(auth, shadowOf(open(BantangWeibo.class, auth)).getResultCode(), null);
        waitFor(weibo::isFinishing);
        assertEquals("3", oauthType());

        AppState.weixinHost = server.getBaseUrl();
        try {
            ActivityController<Login> wx = Robolectric.buildActivity(Login.class).setup();
            clickText(wx.get().getWindow().getDecorView(), "微信登录");
            open(WXEntryBaseActivity.class, shadowOf(wx.get()).getNextStartedActivity());
            // Login is paused and resumed as on return from the WeChat screen; it finishes only
            // after that resume.
            wx.pause().resume();
            waitFor(wx.get()::isFinishing);
            assertEquals("1", oauthType());
        } finally {
            // weixinHost is static, so it is put back even when the test fails, else later tests
            // would call the server.
            AppState.weixinHost = "https://api.weixin.qq.com/";
        }

        SettingAct settings = open(SettingAct.class, null);
        clickText(settings.getWindow().getDecorView(), "淘宝快捷登陆");
        assertEquals("切换淘宝帐号", ((TextView) settings.findViewById(ViewIds.loginStatusText)).getText().toString());
    }
}
