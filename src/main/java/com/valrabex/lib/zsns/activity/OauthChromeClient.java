/*
 * WebChromeClient for the OAuth page that watches load progress and posts an OauthProgressRunnable
 * to the web view once progress reaches 100.
 */
package com.valrabex.lib.zsns.activity;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

class OauthChromeClient extends WebChromeClient
{
   final OauthActivity activity;
   /** <ul>
    * <li>Description: 构造函数</li>
    * </ul> */
   OauthChromeClient(OauthActivity activity)
   {
      super();
      this.activity = activity;
   }

   @Override
   public void onProgressChanged(WebView view, int newProgress)
   {
      if (newProgress >= 100)
      {
         // Posting runs the work on a later pass of the UI thread rather than inside this
         // callback.
         activity.webView.post(new OauthProgressRunnable(this));
      }
   }
}
