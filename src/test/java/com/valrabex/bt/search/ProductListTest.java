package com.valrabex.bt.search;

import com.valrabex.bt.AppTest;
import com.valrabex.bt.catalog.TopicTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;

import com.alibaba.fastjson.JSONObject;
import com.rentalor.view.Listview.XListView;

import com.valrabex.bt.ViewIds;
import com.valrabex.bt.activity.product.GoodThingsAllActivity;
import com.valrabex.bt.activity.product.ProductListAct;
import com.valrabex.bt.activity.search.SearchMainCategoryProductListAct;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

public class ProductListTest extends AppTest {

    @Test
    public void productListActShowsTheProductsOfTheIds() {
        TopicTest.login("13800000001");
        Intent i = new Intent(RuntimeEnvironment.getApplication(), ProductListAct.class);
        i.putExtra("ids", "1001,1002");
        i.putExtra("title", "好物");
        ActivityController<ProductListAct> c = Robolectric.buildActivity(ProductListAct.class, i).setup();
        waitFor(() -> texts(c.get()).contains("北欧台灯"));
        String shown = texts(c.get());
        assertTrue(shown, shown.contains("好物") && shown.contains("木质收纳盒"));
        assertEquals("1001,1002", server.lastRequest("product/list").getJSONObject("params").getString("ids"));
        int likes = server.data("likes").size();
        c.get().findViewById(ViewIds.productLikeView).performClick();
        waitFor(() -> server.data("likes").size() == likes + 1);
    }

    @Test
    public void goodThingsAllShowsCategoriesAndTheFirstPage() {
        ActivityController<GoodThingsAllActivity> c = Robolectric.buildActivity(GoodThingsAllActivity.class).setup();
        waitFor(() -> texts(c.get()).contains("北欧台灯"));
        String shown = texts(c.get());
        assertTrue(shown, shown.contains("家居") && shown.contains("美食") && shown.contains("木质收纳盒"));
        assertTrue(server.received().stream().anyMatch(r -> r.getString("path").endsWith("product/list")
                && "1".equals(r.getJSONObject("params").getString("category"))));
        assertTrue(shown, !shown.contains("金属钢笔"));
        ((ViewPager) c.get().findViewById(ViewIds.viewPager)).setCurrentItem(2); // 文具
        waitFor(() -> texts(c.get()).contains("金属钢笔"));

        // the first page's time line, refreshed to nothing, keeps no rows
        ((ViewPager) c.get().findViewById(ViewIds.viewPager)).setCurrentItem(0);
        server.remove("products", p -> true);
        XListView list = find(c.get().getWindow().getDecorView(), XListView.class);
        ListAdapter items = ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
        assertTrue(items.getCount() > 0);
        list.startRefresh();
        waitFor(() -> items.getCount() == 0);
    }

    @Test
    public void searchCategoryProductListShowsTheSubclass() {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), SearchMainCategoryProductListAct.class);
        i.putExtra("catetoryId", "12");
        i.putExtra("title", "灯具");
        ActivityController<SearchMainCategoryProductListAct> c =
                Robolectric.buildActivity(SearchMainCategoryProductListAct.class, i).setup();
        waitFor(() -> texts(c.get()).contains("北欧台灯"));
        String shown = texts(c.get());
        assertTrue(shown, shown.contains("灯具") && !shown.contains("木质收纳盒"));
    }

    int pageRequests() {
        return (int) server.received().stream().filter(r -> r.getString("path").endsWith("product/productList")).count();
    }

    @Test
    public void pagingEndsWhenAPageIsShort() {
        for (int n = 0; n < 12; n++) {  // a full page of 10, then a short one of 2
            JSONObject p = (JSONObject) server.data("products").get(0).clone();
            p.put("id", "99" + n);
            p.put("subclass", "99");
            p.put("title", "新品" + n);
            server.add("products", p);
        }
        Intent i = new Intent(RuntimeEnvironment.getApplication(), SearchMainCategoryProductListAct.class);
        i.putExtra("catetoryId", "99");
        ActivityController<SearchMainCategoryProductListAct> c =
                Robolectric.buildActivity(SearchMainCategoryProductListAct.class, i).setup();
        waitFor(() -> pageRequests() == 1 && texts(c.get()).contains("新品"));
        XListView list = find(c.get().getWindow().getDecorView(), XListView.class);
        ListAdapter items = ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
        assertEquals(10, items.getCount());
        list.getFooterView().performClick();
        waitFor(() -> items.getCount() == 12);
        assertEquals("1", server.lastRequest("product/productList").getJSONObject("params").getString("page"));
        list.getFooterView().performClick();
        waitFor(() -> true);
        assertEquals(2, pageRequests());
    }

    static <V> V find(View view, Class<V> type) {
        if (type.isInstance(view)) return type.cast(view);
        for (int n = 0; view instanceof ViewGroup && n < ((ViewGroup) view).getChildCount(); n++) {
            V found = find(((ViewGroup) view).getChildAt(n), type);
            if (found != null) return found;
        }
        return null;
    }
}
