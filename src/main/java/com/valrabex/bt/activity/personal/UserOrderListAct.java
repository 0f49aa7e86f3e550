/*
 * Lists the saved web orders on a screen and opens the link of the order that is tapped. initData
 * fills the adapter from WebOrderProvider and registers this activity for item clicks. onCreate
 * installs a list view, which initContentView then finds by id, styles and connects to that
 * adapter. initContentView therefore needs both the view and the adapter to exist before it runs.
 */
package com.valrabex.bt.activity.personal;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.rentalor.adapter.OnItemViewClickListener;
import com.rentalor.util.ViewUtils;
import com.valrabex.bt.AttrRes;
import com.valrabex.bt.ViewIds;
import com.valrabex.bt.activity.aframe.BtActivity;
import com.valrabex.bt.activity.web.BrowserActivity;
import com.valrabex.bt.adapter.feed.WebOrderAdapter;
import com.valrabex.bt.bean.launcher.WebOrder;
import com.valrabex.bt.helper.FontManager;
import com.valrabex.bt.helper.LoginState;
import com.valrabex.bt.helper.TradeHelper;
import com.valrabex.bt.helper.WebOrderProvider;
import com.valrabex.bt.theme.ThemeUtils;

public class UserOrderListAct extends BtActivity implements OnItemViewClickListener {

    /**
     * Built in initData; the click handler also uses it to turn a tapped position back into its
     * order.
     */
    private WebOrderAdapter orderAdapter;

    public static void launch(Activity activity)
    {
        Intent intent = new Intent();
        intent.setClass(activity, UserOrderListAct.class);
        activity.startActivity(intent);
    }

    @Override
    protected void initData()
    {
        orderAdapter = new WebOrderAdapter();
        orderAdapter.setData(WebOrderProvider.getWebOrders());
        orderAdapter.setOnItemViewClickListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The id must match the one initContentView searches for, or the lookup there finds no
        // list.
        setContentView(ViewUtils.createListView(this, ViewIds.listView));
    }

    @Override
    protected void initTitleView()
    {
        FontManager.applyTypeface(addTitleMiddleTextViewWithBack("我的订单"));
    }

    @Override
    protected void initContentView()
    {
        ListView listView = (ListView) findViewById(ViewIds.listView);
        // The divider color comes from the current theme's attribute, and the divider is one pixel
        // high.
        listView.setDivider(new ColorDrawable(ThemeUtils.getColor(getTheme(), AttrRes.dividerColor)));
        listView.setDividerHeight(1);
        listView.setAdapter(orderAdapter);
    }

    @Override
    public void onItemViewClick(int position, View v)
    {
        WebOrder order = orderAdapter.getItem(position);
        // A position with no order is ignored.
        if (order != null) {
            // Calling equals on the literal keeps a null channel from throwing. Only Taobao orders
            // for a logged-in user go through TradeHelper; every other order opens in the in-app
            // browser.
            if ("taobao".equals(order.getChannel()) && LoginState.isLogin()) {
                TradeHelper.openItemDetail(UserOrderListAct.this, order.getUrl(), "");
            } else {
                BrowserActivity.startActivity(UserOrderListAct.this, order.getUrl(), "");
            }
        }
    }
}
