/*
 * Activity that hosts the liked-by list fragment under a fixed title. start launches it with the
 * product id as an intent extra, and onCreate adds the fragment once the base setup has run.
 */
package com.valrabex.bt.activity.topic;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.valrabex.bt.activity.aframe.BtFragmentActivity;
import com.valrabex.bt.helper.FontManager;

public class TopicInfoPeasonalLikeAct extends BtFragmentActivity {

    public static void start(Activity activity, String productId) {
        Intent intent = new Intent();
        intent.setClass(activity, TopicInfoPeasonalLikeAct.class);
        intent.putExtra("productId", productId);
        activity.startActivity(intent);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initTitleView() {
        FontManager.applyTypeface(addTitleMiddleTextView("喜欢列表"));
    }

    @Override
    protected void initContentView() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The fragment is added by class name and reads productId and host from its own arguments,
        // not from this intent directly.
        addFragment(TopicInfoPeasonalLikeAct$PeasonalLikeFragment.class.getName());
    }
}
