package com.valrabex.bt.activity.personal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.valrabex.bt.BtApp;
import com.valrabex.bt.activity.aframe.BtFragmentActivity;
import com.valrabex.bt.activity.setting.Login;
import com.valrabex.bt.helper.FontManager;

/**
 * 每日签到
 */
public class SignInAct extends BtFragmentActivity {

    public static void start(Activity activity) {
        Intent intent = new Intent();
        intent.setClass(activity, SignInAct.class);
        activity.startActivity(intent);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initTitleView() {
        FontManager.applyTypeface(addTitleMiddleTextViewWithBack("每日签到"));
    }

    @Override
    protected void initContentView() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addFragment(SignInFra.class.getName());
        // 签到需要登录
        if (!BtApp.getAppSettings().getUser().isLogin()) {
            Login.startLogin(this);
        }
    }
}
