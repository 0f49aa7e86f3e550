package com.valrabex.bt.activity.personal;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.valrabex.bt.activity.aframe.BtFragmentActivity;

/**
 * 他人的个人主页
 */
public class OtherPersonalAct extends BtFragmentActivity {

    public static void start(Context context, String userId, String nickname, String avatar) {
        Intent intent = new Intent();
        intent.setClass(context, OtherPersonalAct.class);
        intent.putExtra("userId", userId);
        intent.putExtra("nickname", nickname);
        intent.putExtra("avatar", avatar);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initTitleView() {
    }

    @Override
    protected void initContentView() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addFragment(OtherPersonalFra.class.getName());
    }
}
