package com.valrabex.bt.activity.personal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.valrabex.bt.activity.aframe.BtFragmentActivity;
import com.valrabex.bt.bean.pesonal.Folder;

/**
 * 心愿单里喜欢的单品
 */
public class ProductLikesAct extends BtFragmentActivity {

    /**
     * @param userId 查看他人的心愿单时为对方id，自己的为空
     */
    public static void start(Activity activity, Folder folder, String userId) {
        Intent intent = new Intent();
        intent.setClass(activity, ProductLikesAct.class);
        intent.putExtra("folder", folder);
        intent.putExtra("userId", userId);
        activity.startActivity(intent);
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
        addFragment(ProductLikesFragment.class.getName());
    }
}
