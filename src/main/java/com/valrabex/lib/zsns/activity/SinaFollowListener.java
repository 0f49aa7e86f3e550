/*
 * Request listener for the Sina follow request: both the response body and any exception message
 * go only to the debug log, prefixed with "attent : ", and nothing else changes.
 */
package com.valrabex.lib.zsns.activity;

import com.rentalor.util.DebugLog;
import com.sina.weibo.sdk.exception.WeiboException;
import com.sina.weibo.sdk.net.RequestListener;

/**
 *  <ul>
 *  <li>Description: 新浪关注请求回调对象，仅输出日志</li>
 *  </ul>
 */
class SinaFollowListener implements RequestListener
{
   final SinaWeiboSsoActivity activity;
   /** <ul>
    * <li>Description: 构造函数</li>
    * </ul> */
   SinaFollowListener(SinaWeiboSsoActivity activity)
   {
      super();
      this.activity = activity;
   }
   
   @Override
   public void onComplete(String response)
   {
      DebugLog.debug("attent : " + response);
   }
   
   @Override
   public void onWeiboException(WeiboException e)
   {
      // String concatenation turns a null message into the text null in the log.
      DebugLog.debug("attent : " + e.getMessage());
   }
}
