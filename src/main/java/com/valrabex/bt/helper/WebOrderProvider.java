/*
 * Returns the list of order-page entries that the app's domain store holds, and fills in three
 * built-in entries, each with a channel, icon, title and URL, when the store has none.
 */
package com.valrabex.bt.helper;

import com.valrabex.bt.BtApp;
import com.valrabex.bt.DrawableRes;
import com.valrabex.bt.bean.launcher.WebOrder;

import java.util.ArrayList;
import java.util.List;

/**
 * Provider for web order (online platform orders) list.
 */
public class WebOrderProvider {

    /** Get the stored web order items, falling back to built-in ones (taobao, jd, amazon) when none are stored */
    public static List<WebOrder> getWebOrders() {
        // The store may return null, and that case is turned into an empty list so the size check
        // below cannot fail with a null pointer error.
        List<WebOrder> webOrders = BtApp.getDomainStore().getOrderListUrl();
        if (webOrders == null) {
            webOrders = new ArrayList<>();
        }

        // The defaults are added only when nothing is stored. A non-empty stored list is returned
        // as it is. When the store returns an empty list, the defaults are added into that same
        // list object rather than into a new one.
        if (webOrders.size() <= 0) {
            WebOrder wo1 = new WebOrder();
            wo1.setChannel("taobao");
            wo1.setIcon("resource://" + DrawableRes.orderTaobao);
            wo1.setTitle("淘宝订单");
            wo1.setUrl("https://h5.m.taobao.com/mlapp/olist.html");
            webOrders.add(wo1);

            WebOrder wo2 = new WebOrder();
            wo2.setChannel("jd");
            wo2.setIcon("resource://" + DrawableRes.orderJd);
            wo2.setTitle("京东订单");
            wo2.setUrl("http://home.m.jd.com/newAllOrders/newAllOrders.action");
            webOrders.add(wo2);

            WebOrder wo3 = new WebOrder();
            wo3.setChannel("amazon");
            wo3.setIcon("resource://" + DrawableRes.orderAmazon);
            wo3.setTitle("亚马逊订单");
            wo3.setUrl("https://www.amazon.cn/gp/aw/ya/or");
            webOrders.add(wo3);
        }

        return webOrders;
    }
}
