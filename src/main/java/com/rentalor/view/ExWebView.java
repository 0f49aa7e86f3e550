/*
 * WebView that adds one teardown call, which stops loading, removes its child views, detaches
 * itself from its parent and then destroys the web view.
 */
package com.rentalor.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.rentalor.util.DebugLog;

/**
 * webview界面
 *
 */
public class ExWebView extends WebView {

    public ExWebView(Context context) {
        super(context);
    }

    public ExWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * web界面摧毁
     */
    public void destroyWebView() {
        try {
            stopLoading();
            removeAllViews();
            // The cast assumes the parent is a ViewGroup; if there is no parent or the cast fails,
            // the exception is caught below and destroy() is skipped.
            ViewGroup parent = (ViewGroup) this.getParent();
            parent.removeView(this);
            destroy();
        } catch (Exception e) {
            if (DebugLog.isEnabled())
                DebugLog.error(ExWebView.class.getSimpleName(), "exwebview desroty error msg = " + e.getMessage());
        }
    }
}
