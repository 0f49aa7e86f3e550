/*
 * Screen listing a group's active members. The start method passes the group id as the "groupId"
 * intent extra. initData fills the title bar with a back view, a styled title and a question icon,
 * and onCreate adds the list fragment.
 */
package com.valrabex.bt.activity.community;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.valrabex.bt.DrawableRes;
import com.valrabex.bt.activity.aframe.BtFragmentActivity;
import com.valrabex.bt.helper.FontManager;

public class GroupActiverListAct extends BtFragmentActivity {

    /**
     * The id is not validated here and travels only as the "groupId" extra on the launching
     * intent.
     */
    public static void start(Activity activity, String groupId) {
        Intent intent = new Intent();
        intent.setClass(activity, GroupActiverListAct.class);
        intent.putExtra("groupId", groupId);
        activity.startActivity(intent);
    }

    private final String url = "http://m.app.example/appview/post_group_qa.html";

    @Override
    protected void initContentView() {

    }

    @Override
    protected void initData() {
        addTitleLeftBackView();
        FontManager.applyTypeface(addTitleMiddleTextView("活跃队员"));
        addTitleRightImageView(DrawableRes.titleQa, new GroupQaClickListener(this));
    }

    @Override
    protected void initTitleView() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Added after super.onCreate so the base activity is set up first; the fragment is
        // identified by its class name string.
        addFragment(GroupActiverListAct$GroupActiverListFra.class.getName());
    }
}
