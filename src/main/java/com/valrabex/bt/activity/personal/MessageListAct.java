/*
 * Opens a message list of one kind, chosen by a "type" string. The type comes from a static
 * starter's extra or from a URI's id query parameter. The page hosts MessageListFra and takes its
 * title from the type. Viewing needs login: onCreate sends a guest to login, and onRestart closes
 * the page if they come back still logged out.
 */
package com.valrabex.bt.activity.personal;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.valrabex.bt.BtApp;
import com.valrabex.bt.activity.aframe.BtFragmentActivity;
import com.valrabex.bt.activity.setting.Login;
import com.valrabex.bt.helper.FontManager;
import com.rentalor.util.StringUtils;

public class MessageListAct extends BtFragmentActivity {

    /**
     * The starters use these type codes: 1 notifications, 2 fans, 4 comments, 6 likes and 8
     * rewards, matching titleForType.
     */
    public static void startNotification(Activity activity) {
        startWithType(activity, "1");
    }

    public static void startWithType(Activity activity, String type) {
        Intent intent = new Intent();
        intent.setClass(activity, MessageListAct.class);
        intent.putExtra("type", type);
        activity.startActivity(intent);
    }

    private static void extractType(Intent intent) {
        Uri uri = intent.getData();
        if (uri != null) {
            // A data URI overrides any type extra. For example, a URI whose id parameter is 6 ends
            // up as type "6".
            intent.putExtra("type", StringUtils.filterNull(uri.getQueryParameter("id")));
        }
    }

    public static void startFans(Activity activity) {
        startWithType(activity, "2");
    }

    public static void startWithUri(Activity activity, String noUri) {
        Intent intent = new Intent();
        intent.setClass(activity, MessageListAct.class);
        intent.setData(Uri.parse(noUri));
        activity.startActivity(intent);
    }

    /**
     * Types 3 and 4 share the comment title. A missing or unknown type falls back to the generic
     * list title.
     */
    private String titleForType(String type) {
        if ("1".equals(type)) {
            return "新的通知";
        }
        if ("2".equals(type)) {
            return "新的粉丝";
        }
        if ("4".equals(type) || "3".equals(type)) {
            return "新的评论";
        }
        if ("6".equals(type)) {
            return "新的喜欢";
        }
        if ("8".equals(type)) {
            return "新的奖励";
        }
        return "消息列表";
    }

    public static void startComment(Activity activity) {
        startWithType(activity, "4");
    }

    public static void startLike(Activity activity) {
        startWithType(activity, "6");
    }

    public static void startReward(Activity activity) {
        startWithType(activity, "8");
    }

    /** 必须登录才能查看 */
    private void requireLogin() {
        boolean isUserLoggedIn = BtApp.getAppSettings().getUser().isLogin();
        if (!isUserLoggedIn) {
            Login.startLogin(this);
        }
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initTitleView() {
        String type = getIntent().getStringExtra("type");
        FontManager.applyTypeface(addTitleMiddleTextViewWithBack(titleForType(type)));
    }

    @Override
    protected void initContentView() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The type is pulled from the URI before the fragment is added, so both the fragment and
        // the title see the final value.
        extractType(getIntent());
        addFragment(MessageListFra.class.getName());
        // The fragment is added before the login check, so a guest still gets the page built while
        // login opens on top.
        requireLogin();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // 未登录时关闭页面
        boolean isUserLoggedIn = BtApp.getAppSettings().getUser().isLogin();
        if (!isUserLoggedIn) {
            finish();
        }
    }

}
