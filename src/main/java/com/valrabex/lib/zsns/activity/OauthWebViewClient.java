/*
 * WebViewClient that forwards page events to OauthActivity: each page start sends its URL to
 * handleUrl, and each page finish goes to onPageLoaded.
 */
package com.valrabex.lib.zsns.activity;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class OauthWebViewClient extends WebViewClient
{
   final OauthActivity activity;
   /** <ul>
    * <li>Description: 构造函数</li>
    * </ul> */
   OauthWebViewClient(OauthActivity activity)
   {
      super();
      this.activity = activity;
   }

   @Override
   public void onPageFinished(WebView view, String url)
   {
      activity.onPageLoaded(view, url);
   }

   @Override
   public void onPageStarted(WebView view, String url, Bitmap favicon)
   {
      // Runs when a load begins, so the activity sees each URL before that page is shown.
      activity.handleUrl(view, url);
   }
}
