/*
 * Stand-in for com.taobao.tae.sdk.ui.support.WebViewActivitySupport (Taobao TAE SDK): the cookies the Taobao
 * sign-in page left, by domain. The stand-in's sign-in uses no web page, so there are none.
 */
package com.taobao.tae.sdk.ui.support;

import java.util.HashMap;
import java.util.Map;

public class WebViewActivitySupport {

    private static final WebViewActivitySupport INSTANCE = new WebViewActivitySupport();

    private final Map<String, String[]> cookies = new HashMap<String, String[]>();

    public static WebViewActivitySupport getInstance() {
        return INSTANCE;
    }

    public Map<String, String[]> getCookies() {
        return cookies;
    }
}
