/*
 * Activity for one topic category. It reads the TopicCategory from the intent, shows its name as
 * the title, and fills a ViewPager through TopicCategoryPagerAdapter, with a tab strip bound to
 * the pager using the app typeface. onCreate sets the layout after the base onCreate has run.
 */
package com.valrabex.bt.activity.topic;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;

import com.rentalor.view.pager.indicator.TabStripIndicator;
import com.valrabex.bt.LayoutIds;
import com.valrabex.bt.ViewIds;
import com.valrabex.bt.activity.aframe.BtFragmentActivity;
import com.valrabex.bt.bean.topic.TopicCategory;
import com.valrabex.bt.helper.FontManager;

public class TopicListForCategorySceneAct extends BtFragmentActivity {

    private ViewPager viewPager;
    private TabStripIndicator tabIndicator;

    TopicCategory category;

    public static void start(Activity activity, TopicCategory category) {
        Intent intent = new Intent();
        intent.setClass(activity, TopicListForCategorySceneAct.class);
        // The category travels as a Serializable extra and is read back in initData.
        intent.putExtra("category", category);
        activity.startActivity(intent);
    }

    @Override
    protected void initData() {
        category = (TopicCategory) getIntent().getSerializableExtra("category");
        // A missing extra is replaced by an empty TopicCategory, so category is never null
        // afterwards and initTitleView can call getName on it.
        if (category == null) {
            category = new TopicCategory();
        }
    }

    @Override
    protected void initTitleView() {
        FontManager.applyTypeface(addTitleMiddleTextView(category.getName()));
    }

    @Override
    protected void initContentView() {
        viewPager = (ViewPager) findViewById(ViewIds.viewPager);
        viewPager.setAdapter(new TopicCategoryPagerAdapter(this, this, getSupportFragmentManager()));

        tabIndicator = (TabStripIndicator) findViewById(ViewIds.tabIndicator);
        tabIndicator.setTypeface(FontManager.getTypeface());
        tabIndicator.setViewPager(viewPager);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.topicListCategoryScene);
    }

}
