package com.valrabex.bt;

import static com.valrabex.bt.AccountTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.rentalor.util.StorageUtils;
import com.valrabex.bt.activity.setting.*;
import com.valrabex.bt.activity.sns.BtSnsOauthActivity;
import com.valrabex.bt.config.AppState;
import com.valrabex.bt.helper.LoginState;
import com.valrabex.lib.zsns.activity.ShareManager;
import com.valrabex.lib.zsns.callback.OauthCallback;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.RandomAccessFile;

public class SettingsTest extends AppTest {

    @Test
    public void settingsShowCacheSizeClearItCheckUpdateAndOpenHelp() throws Exception {
        File big = new File(StorageUtils.getCacheDir(), "big.bin");
        try (RandomAccessFile f = new RandomAccessFile(big, "rw")) {
            f.setLength(3 * 1024 * 1024);
        }
        SettingAct act = open(SettingAct.class, null);
        TextView cache = act.findViewById(ViewIds.cacheLabel);
        waitFor(() -> cache.getText().toString().startsWith("3.00 M"));
        clickText(act.getWindow().getDecorView(), "清除缓存");
        toast("清理成功");
        assertEquals("0 M   ", cache.getText().toString());
        assertFalse(big.exists());
        act.findViewById(ViewIds.checkVersionLayout).performClick();
        toast("已是最新版本");
        server.add("app_versions", com.alibaba.fastjson.JSON.parseObject("{\"version_code\":2,\"version\":\"1.1\"}"));
        act.findViewById(ViewIds.checkVersionLayout).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null
                && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("发现新版本 1.1"));
        act.findViewById(ViewIds.faqLayout).performClick();
        assertEquals("常见问题", shadowOf(act).getNextStartedActivity().getStringExtra("title"));
    }

    @Test
    public void recommendedAppsShowThreeThenTheRestInRecAppAct() {
        SettingAct act = open(SettingAct.class, null);
        ViewGroup list = act.findViewById(ViewIds.recommendListLayout);
        waitFor(() -> list.getChildCount() > 0);
        assertEquals(3, list.getChildCount());
        assertTrue(texts(list).contains("记录每天的小确幸"));
        act.findViewById(ViewIds.moreRecommendText).performClick();
        assertTrue(texts(open(RecAppAct.class, shadowOf(act).getNextStartedActivity())).contains("好物清单"));
    }

    @Test
    public void feedbackIsSentAndEmptyFeedbackRefused() {
        logIn("13800000001", "123456");
        FeedbackActivity act = open(FeedbackActivity.class, null);
        View root = act.getWindow().getDecorView();
        clickText(root, "提交");
        assertEquals("请填写反馈内容", ShadowToast.getTextOfLatestToast());
        type(act, ViewIds.ai, "希望能加夜间模式");
        clickText(root, "提交");
        assertEquals("请填写联系方式", ShadowToast.getTextOfLatestToast());
        type(act, ViewIds.ag, "qq 12345");
        clickText(root, "提交");
        waitFor(act::isFinishing);
        assertEquals("感谢你的反馈", ShadowToast.getTextOfLatestToast());
        assertEquals("希望能加夜间模式", server.lastRequest("feedback/add").getJSONObject("params").get("content"));
        FeedbackActivity cancelled = open(FeedbackActivity.class, null);
        clickText(cancelled.getWindow().getDecorView(), "取消");
        waitFor(cancelled::isFinishing);
    }

    @Test
    public void accountBindingAuthorizesWeiboThroughItsWebPage() {
        AppState.weiboHost = server.getBaseUrl();
        try {
            Activity from = open(SettingAct.class, null);
            boolean[] bound = {false, false};
            ShareManager.startOauth(from, LoginState.sinaAppKey, LoginState.sinaAppSecret, LoginState.sinaRedirectUrl,
                    BtSnsOauthActivity.class, new OauthCallback() {
                        public void onError(int errorCode) {
                        }

                        public void onSuccess() {
                            bound[0] = true;
                        }
                    });
            Activity act = open(BtSnsOauthActivity.class, shadowOf(from).getNextStartedActivity());
            WebView web = act.findViewById(ViewIds.webView);
            assertTrue(shadowOf(web).getLastLoadedUrl().contains("client_id=" + LoginState.sinaAppKey));
            shadowOf(web).getWebViewClient().onPageStarted(web, LoginState.sinaRedirectUrl + "?code=c0de", null);
            waitFor(() -> bound[0]);
            assertTrue(act.isFinishing() && ShareManager.isLoggedIn());
            assertEquals("c0de", server.lastRequest("oauth2/access_token").getJSONObject("params").get("code"));
            // QQ's page hands the token over in its redirect: the binding is told and the page closes
            ShareManager.startOauth(from, LoginState.qqAppId, "", "", BtSnsOauthActivity.class, new OauthCallback() {
                public void onError(int errorCode) {
                }

                public void onSuccess() {
                    bound[1] = true;
                }
            });
            Intent qq = new Intent().putExtra("snsType", 2).putExtra("redirectUrl", "qq.example/cb").putExtra("onlyOauth", true);
            Activity qqPage = open(BtSnsOauthActivity.class, qq);
            WebView qqWeb = qqPage.findViewById(ViewIds.webView);
            shadowOf(qqWeb).getWebViewClient().onPageStarted(qqWeb, "http://qq.example/cb#access_token=qq7&expires_in=7776000", null);
            assertTrue(qqPage.isFinishing() && bound[1]);
        } finally {
            AppState.weiboHost = "https://api.weibo.com/";
        }
    }
}
