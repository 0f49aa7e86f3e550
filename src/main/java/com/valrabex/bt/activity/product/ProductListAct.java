/*
 * Activity that hosts ProductListFra under a title bar. It is opened either by start with id and
 * title extras or by a URI carrying id and title query parameters; parseIntent copies those
 * parameters into the same extras before the fragment is added, so both entry paths look alike
 * afterwards.
 */
package com.valrabex.bt.activity.product;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.TextView;

import com.rentalor.util.StringUtils;
import com.valrabex.bt.activity.aframe.BtFragmentActivity;
import com.valrabex.bt.helper.FontManager;

public class ProductListAct extends BtFragmentActivity {

    public static void startWithUri(Activity act, String uri) {
        Intent i = new Intent();
        i.setClass(act, ProductListAct.class);
        i.setData(Uri.parse(uri));
        act.startActivity(i);
    }

    public static void start(Context context, String id, String title) {
        Intent i = new Intent();
        i.setClass(context, ProductListAct.class);
        i.putExtra("ids", id);
        i.putExtra("title", title);
        context.startActivity(i);
    }

    /**
     * Only a non-empty id parameter triggers the copy; a missing title becomes a non-null string,
     * and an intent without a URI keeps its extras as they are.
     */
    private void parseIntent(Intent i) {
        Uri data = i.getData();
        if (data != null) {
            String ids = data.getQueryParameter("id");
            if (!StringUtils.isEmpty(ids)) {
                i.putExtra("ids", ids);
                String title = data.getQueryParameter("title");
                i.putExtra("title", StringUtils.filterNull(title));
            }
        }
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initTitleView() {
        TextView title = addTitleMiddleTextViewWithBack(StringUtils
                .filterNull(getIntent().getStringExtra("title")));
        FontManager.applyTypeface(title);
    }

    @Override
    protected void initContentView() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        parseIntent(getIntent());
        // Runs after parseIntent, so the fragment can read the ids extra whichever way the
        // activity was opened.
        addFragment(com.valrabex.bt.activity.product.ProductListFra.class.getName());
    }
}
