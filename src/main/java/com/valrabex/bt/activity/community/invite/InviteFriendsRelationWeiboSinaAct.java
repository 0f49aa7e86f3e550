/*
 * Screen listing Sina Weibo friends: onCreate adds the list fragment by class name, and initData
 * puts a fixed title in the title bar. It has no search box or other state of its own.
 */
package com.valrabex.bt.activity.community.invite;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.valrabex.bt.activity.aframe.BtFragmentActivity;
import com.valrabex.bt.helper.FontManager;

/**
 *  新浪微博好友
 *
 */
public class InviteFriendsRelationWeiboSinaAct extends BtFragmentActivity {

    public static void start(Activity activity) {
        Intent intent = new Intent();
        intent.setClass(activity, InviteFriendsRelationWeiboSinaAct.class);
        activity.startActivity(intent);
    }

    @Override
    protected void initContentView() {

    }

    @Override
    protected void initData() {
        // The title view returned by addTitleMiddleTextView is passed straight to FontManager so
        // the title uses the shared typeface.
        FontManager.applyTypeface(addTitleMiddleTextView("新浪微博好友"));
    }

    @Override
    protected void initTitleView() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addFragment(InviteFriendsRelationWeiboSinaFra.class.getName());
    }

}
