/*
 * Shows a product purchase page in a web view. start passes the url and title as extras; onCreate
 * sets the layout and loads the url, and initTitleView shows the title and records whether one was
 * given. Page progress and navigation go to ProductBuyChromeClient and ProductBuyWebViewClient.
 * Back presses step back through the web history before leaving the activity, and onDestroy
 * releases the web view.
 */
package com.valrabex.bt.activity.product;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.rentalor.util.DebugLog;
import com.rentalor.util.StringUtils;
import com.rentalor.view.ExWebView;
import com.valrabex.bt.LayoutIds;
import com.valrabex.bt.ViewIds;
import com.valrabex.bt.activity.aframe.BtActivity;
import com.valrabex.bt.callback.Codes;
import com.valrabex.bt.helper.FontManager;
import com.valrabex.bt.view.BtLoadingView;

public class ProductBuyActivity extends BtActivity implements Codes {
    /**
     * Both clients are created by field initializers before onCreate runs, and setupWebView
     * attaches them.
     */
    private WebChromeClient webChromeClient = new ProductBuyChromeClient(this);
    private WebViewClient webViewClient = new ProductBuyWebViewClient(this);
    private ProgressBar progressBar;
    private ExWebView webView;
    TextView titleView;
    BtLoadingView loadingView;
    boolean hasTitle;

    /**
     * The id extra is put on the intent but is not read by this class.
     */
    public static void start(Activity activity, String id, String url, String title) {
        Intent intent = new Intent();
        intent.setClass(activity, ProductBuyActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("url", url);
        intent.putExtra("title", title);

        activity.startActivity(intent);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initContentView() {
        bindViews();
        setupWebView();
    }

    private void bindViews() {
        progressBar = (ProgressBar) findViewById(ViewIds.progressBar);
        loadingView = (BtLoadingView) findViewById(ViewIds.loadingView);
    }

    private void setupWebView() {
        webView = (ExWebView) findViewById(ViewIds.webView);

        webView.setWebChromeClient(webChromeClient);
        webView.setWebViewClient(webViewClient);

        WebSettings settings = webView.getSettings();
        // JavaScript is on. Wide viewport with overview mode fits the page to the screen width,
        // and zoom works by gesture while the on-screen zoom buttons stay hidden.
        settings.setJavaScriptEnabled(true);
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        settings.setBuiltInZoomControls(true);
        settings.setSupportZoom(true);
        settings.setDisplayZoomControls(false);
    }

    private void loadUrl(String url) {
        // A missing url extra passes through filterNull before it reaches the web view.
        webView.loadUrl(StringUtils.filterNull(url));
    }

    @Override
    protected void initTitleView() {
        String title = StringUtils.filterNull(getIntent().getStringExtra("title"));
        hasTitle = !StringUtils.isEmpty(title);
        titleView = addTitleMiddleTextViewWithBack(title);

        FontManager.applyTypeface(titleView);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(LayoutIds.productBuyActivity);

        loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        webView.destroyWebView();
    }

    void updateProgress(int progress) {
        if (DebugLog.isEnabled()) {
            DebugLog.debug(simpleTag(), "invalidateLoading progress = " + progress);
        }

        // At 100 or more the bar resets to 0, so a finished page shows an empty bar: 45 shows as
        // 45, but 100 shows as 0.
        if (progress >= 100) {
            progress = 0;
        }
        progressBar.setProgress(progress);
    }

    /**
     * Returns whether the web view took the back step, so onBackPressed closes the activity only
     * when no page history is left.
     */
    private boolean goBackIfPossible() {
        boolean canGoBack = webView.canGoBack();
        if (canGoBack) {
            webView.goBack();
        }
        return canGoBack;
    }

    @Override
    public void onBackPressed() {
        if (!goBackIfPossible()) {
            super.onBackPressed();
        }
    }
}
