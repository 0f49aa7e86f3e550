/*
 * Activity that shows a fixed set of topics by id under a title. It can be started with plain ids
 * and title extras, or with a URI whose id and title query parameters onCreate copies into those
 * same extras. It then adds the list fragment, which reads the ids from this intent.
 */
package com.valrabex.bt.activity.topic;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.rentalor.util.StringUtils;
import com.valrabex.bt.activity.aframe.BtFragmentActivity;
import com.valrabex.bt.helper.FontManager;

public class TopicListForIdsAct extends BtFragmentActivity {

    public static void startWithUri(Activity activity, String idsUri) {
        Intent intent = new Intent();
        intent.setClass(activity, TopicListForIdsAct.class);
        intent.setData(Uri.parse(idsUri));
        activity.startActivity(intent);
    }

    public static void startWithIds(Activity activity, String ids, String title) {
        Intent intent = new Intent();
        intent.setClass(activity, TopicListForIdsAct.class);
        intent.putExtra("ids", ids);
        intent.putExtra("title", title);
        activity.startActivity(intent);
    }

    /**
     * Changes the intent in place. Nothing is copied when there is no URI or its id parameter is
     * empty, so extras already set stay as they are.
     */
    private static void parseIntent(Intent intent) {
        Uri uri = intent.getData();
        if (uri != null) {
            String ids = uri.getQueryParameter("id");
            if (!StringUtils.isEmpty(ids)) {
                intent.putExtra("ids", ids);
                intent.putExtra("title", StringUtils.filterNull(uri.getQueryParameter("title")));
            }
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initTitleView() {
        FontManager.applyTypeface(addTitleMiddleTextView(StringUtils.filterNull(getIntent().getStringExtra("title"))));
    }

    @Override
    protected void initContentView() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        parseIntent(getIntent());
        addFragment(new TopicListForIdsAct$TopicListForIdsFra());
    }
}
