/*
 * Hosts the featured goods category screen. start opens it from another activity, and
 * initTitleView sets a title with a back button and the app typeface. onCreate attaches a
 * GoodThingsAllFragment by class name, and that fragment supplies the content.
 */
package com.valrabex.bt.activity.product;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.valrabex.bt.activity.aframe.BtFragmentActivity;
import com.valrabex.bt.helper.FontManager;

/**
 * 精选好物分类
 */
public class GoodThingsAllActivity extends BtFragmentActivity {


    public static void start(Activity activity) {
        Intent intent = new Intent();
        intent.setClass(activity, GoodThingsAllActivity.class);

        activity.startActivity(intent);
    }

    /**
     * Left empty because start passes no extras to read.
     */
    @Override
    protected void initData() {

    }

    @Override
    protected void initTitleView() {
        TextView titleView = addTitleMiddleTextViewWithBack("精选好物");
        FontManager.applyTypeface(titleView);
    }

    @Override
    protected void initContentView() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        addFragment(GoodThingsAllFragment.class.getName());
    }
}
