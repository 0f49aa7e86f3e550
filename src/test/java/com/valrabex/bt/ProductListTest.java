package com.valrabex.bt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.valrabex.bt.activity.product.ProductListAct;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

public class ProductListTest extends AppTest {

    @Test
    public void productListActShowsTheProductsOfTheIds() {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), ProductListAct.class);
        i.putExtra("ids", "1001,1002");
        i.putExtra("title", "好物");
        ActivityController<ProductListAct> c = Robolectric.buildActivity(ProductListAct.class, i).setup();
        waitFor(() -> texts(c.get()).contains("北欧台灯"));
        String shown = texts(c.get());
        assertTrue(shown, shown.contains("好物") && shown.contains("木质收纳盒"));
        assertEquals("1001,1002", server.lastRequest("product/list").get("params").toString());
    }
}
