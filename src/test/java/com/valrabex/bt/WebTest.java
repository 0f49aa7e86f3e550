package com.valrabex.bt;

import static com.valrabex.bt.AccountTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.rentalor.asyncimage.AsyncImageView;
import com.valrabex.bt.activity.pimage.PImageEditTagEditActivity;
import com.valrabex.bt.activity.product.*;
import com.valrabex.bt.activity.setting.BaiChuanYwActivity;
import com.valrabex.bt.activity.web.BrowserActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;

public class WebTest extends AppTest {

    @Test
    public void browserLoadsThePageAndShowsItsTitle() {
        String url = server.getBaseUrl() + "web/app_1.html";
        BrowserActivity act = open(BrowserActivity.class, new Intent().putExtra("url", url));
        WebView web = act.findViewById(ViewIds.webView);
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        // the shadow WebView loads nothing, so the title callback is invoked by hand; the screen
        // must then show that title.
        shadowOf(web).getWebChromeClient().onReceivedTitle(web, "半糖日记");
        assertTrue(texts(act).contains("半糖日记"));
        shadowOf(web).getWebViewClient().onPageFinished(web, url);
        // on page finish the next load must be the script starting "javascript: var metas".
        assertTrue(shadowOf(web).getLastLoadedUrl().startsWith("javascript: var metas"));
    }

    /** what the page's script hands back to the app */
    static void pageFound(WebView web, String json) throws Exception {
        // the object the screen registered under "androidHandler" is looked up and called by
        // reflection, the way the page's script calls it.
        Object handler = shadowOf(web).getJavascriptInterface("androidHandler");
        Method callback = handler.getClass().getMethod("callbackResult", String.class);
        callback.setAccessible(true);
        callback.invoke(handler, json);
        // a no-op wait lets the work the callback posted run before the caller asserts.
        waitFor(() -> true);
    }

    @Test
    public void productFoundByLinkFillsTheDialogAndTheTagKeepsItsLink() throws Exception {
        PImageEditTagEditActivity tagEdit = open(PImageEditTagEditActivity.class, new Intent());
        waitFor(() -> tagEdit.findViewById(ViewIds.etFirst).isFocused()); // the panel has slid in: its name field takes the focus
        tagEdit.findViewById(ViewIds.addLinkLayout).performClick();
        // the picker is started for a result; the test builds it from that intent and hands the
        // result back itself further down.
        Intent pick = shadowOf(tagEdit).getNextStartedActivityForResult().intent;
        ProductGetInfoActivity act = open(ProductGetInfoActivity.class, pick);
        act.findViewById(ViewIds.tv_search).performClick();
        // an empty keyword only shows a toast and starts nothing.
        assertEquals("请输入商品关键词", ShadowToast.getTextOfLatestToast());
        type(act, ViewIds.et_keyword, "台灯");
        act.findViewById(ViewIds.platform_one).performClick();
        waitFor(() -> shadowOf(act).peekNextStartedActivityForResult() != null);
        Intent search = shadowOf(act).getNextStartedActivityForResult().intent;
        // platform_one searches with platformType "1".
        assertEquals("1", search.getStringExtra("platformType"));

        ProductGetInfoWebActivity page = open(ProductGetInfoWebActivity.class, search);
        WebView web = page.findViewById(ViewIds.wv_content);
        assertTrue(shadowOf(web).getLastLoadedUrl().contains("台灯"));
        View find = page.findViewById(ViewIds.fl_find_div);
        // status 0 means nothing found, so the find button stays hidden.
        pageFound(web, "{'status':0}");
        assertNotEquals(View.VISIBLE, find.getVisibility());
        // the goods page script read the shop's item page the search led to (web/h5.m.taobao.com/...?id=9001002)
        String pic = server.getBaseUrl() + "img/product_1002.png";
        String link = "http://h5.m.taobao.com/awp/core/detail.htm?id=9001002";
        // status 1 shows the button. The dialog takes its price from data and its title from the
        // search keyword.
        pageFound(web, "{'status':1,'data':{'price':'129.00','pic':'" + pic + "','url':'" + link + "'}}");
        assertEquals(View.VISIBLE, find.getVisibility());
        find.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView price = dialog.findViewById(ViewIds.etProductPrice);
        assertEquals("129.00", price.getText().toString());
        assertEquals("台灯", ((TextView) dialog.findViewById(ViewIds.etProductTitle)).getText().toString());
        waitFor(() -> AsyncImageView.isImageCached(pic));
        // a price that is not a number is refused with a toast and the page stays open; "35" is
        // accepted.
        price.setText("abc");
        dialog.findViewById(ViewIds.tvProductConfirm).performClick();
        assertEquals("商品价格填写错误", ShadowToast.getTextOfLatestToast());
        price.setText("35");
        dialog.findViewById(ViewIds.tvProductConfirm).performClick();
        waitFor(page::isFinishing);

        // results travel back by hand: goods page to ProductGetInfoActivity, which then finishes
        // at once, and from there to the tag editor.
        shadowOf(act).receiveResult(search, Activity.RESULT_OK, shadowOf(page).getResultIntent());
        assertTrue(act.isFinishing());
        shadowOf(tagEdit).receiveResult(pick, Activity.RESULT_OK, shadowOf(act).getResultIntent());
        // the tag editor takes the edited price 35, not the found 129.00.
        assertEquals("修改链接", ((TextView) tagEdit.findViewById(ViewIds.linkLabel)).getText().toString());
        assertEquals("35", ((TextView) tagEdit.findViewById(ViewIds.etSecond)).getText().toString());
        tagEdit.findViewById(ViewIds.titleConfirm).performClick();
        waitFor(tagEdit::isFinishing);
        // the finished tag returns the item link as "purl" and its picture as "ppicurl".
        assertEquals(link, shadowOf(tagEdit).getResultIntent().getStringExtra("purl"));
        assertEquals(pic, shadowOf(tagEdit).getResultIntent().getStringExtra("ppicurl"));
    }

    @Test
    public void baiChuanPageStartsWithItsResources() {
        BaiChuanYwActivity act = open(BaiChuanYwActivity.class, null);
        // started with no Intent, the screen must stay open with a FrameLayout as its content's
        // first child.
        assertTrue(((FrameLayout) act.findViewById(android.R.id.content)).getChildAt(0) instanceof FrameLayout);
        assertFalse(act.isFinishing());
    }
}
